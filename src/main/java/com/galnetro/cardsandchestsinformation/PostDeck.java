/*
 * Lets the user build an eight-card deck and post it to the UserDecks node of the Firebase
 * database. A listener on the Cards node keeps allcards, the pool of pickable cards, rebuilt from
 * the server. Tapping a slot image runs selectCard. It lists the pool, stores the choice in that
 * slot, recomputes the average elixir cost through updateTotal, loads the card image, and removes
 * the card from the pool. Submitting posts the deck only when all eight slots and the three text
 * fields are filled. onDestroy detaches the Cards listener.
 */
package com.galnetro.cardsandchestsinformation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.UUID;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PostDeck extends AppCompatActivity {
    /**
     * Pickable cards; its order matches the titles offered in the selection dialog, so the
     * dialog's index points straight into this list.
     */
    ArrayList<CardsView> allcards = new ArrayList<>();
    /**
     * One entry per slot image, index 0 for cardimage1 through 7 for cardimage8; an entry is null
     * until a card is chosen for it.
     */
    CardsView[] selectedcard = new CardsView[8];
    /**
     * Average elixir cost written by updateTotal and shown in avg.
     */
    double total;
    Firebase ref;
    ValueEventListener cardsListener;
    ProgressDialog dialog;
    ImageView card1,card2,card3,card4,card5,card6,card7,card8;
    TextView avg;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_deck);
        Firebase.setAndroidContext(this);
        ref = new Firebase("https://cardbase-db.example/Cards");
        dialog= ProgressDialog.show(PostDeck.this,"Please wait...","fetching cards");
        // Each change rebuilds the whole pool from the server, which also brings back cards that
        // selectCard had removed.
        cardsListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                allcards.clear();
                for(DataSnapshot postSnapshot: snapshot.getChildren()) {
                    CardsView card =new CardsView();
                    // Every card child must have image, elixercost and title values; the cost
                    // stays a string here and is parsed in updateTotal.
                    card.setImage(postSnapshot.child("image").getValue().toString());
                    card.setElixercost(postSnapshot.child("elixercost").getValue().toString());
                    card.setTitle(postSnapshot.child("title").getValue().toString());
                    allcards.add(card);
                }
                dialog.dismiss();
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                System.out.println("The read failed: " + firebaseError.getMessage());
                dialog.dismiss();
            }
        });
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_POST_DECK_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Started loading now so it may be ready by the time a deck is submitted.
        mInterstitialAd.loadAd(adRequest);
         card1 = (ImageView) findViewById(R.id.cardimage1);
         card2 = (ImageView) findViewById(R.id.cardimage2);
        card3 = (ImageView) findViewById(R.id.cardimage3);
        card4 = (ImageView) findViewById(R.id.cardimage4);
        card5 = (ImageView) findViewById(R.id.cardimage5);
        card6 = (ImageView) findViewById(R.id.cardimage6);
        card7 = (ImageView) findViewById(R.id.cardimage7);
        card8 = (ImageView) findViewById(R.id.cardimage8);
        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCard(card1,0);
            }
        });
        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCard(card2,1);
            }
        });
        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCard(card3,2);
            }
        });
        card4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCard(card4,3);
            }
        });
        card5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCard(card5,4);
            }
        });
        card6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCard(card6,5);
            }
        });
        card7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCard(card7,6);
            }
        });
        card8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCard(card8,7);
            }
        });
        final EditText name = (EditText) findViewById(R.id.name);
        final EditText title = (EditText) findViewById(R.id.title);
        final EditText desc = (EditText) findViewById(R.id.description);
         avg = (TextView) findViewById(R.id.avg);
        // Matches updateTotal() with no slots filled.
        avg.setText("0.0");
        findViewById(R.id.submitdeck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local ref points at UserDecks and hides the field, which keeps pointing at
                // Cards for onDestroy.
                Firebase ref = new Firebase("https://cardbase-db.example/UserDecks");
                boolean selected=false;
                // An unselected slot is null and throws here
                for (int i=0;i<8;i++){
                    try {
                        String s = selectedcard[i].getTitle();
                        // A chosen card with a null title ends the handler with no message and
                        // nothing posted.
                        if(s==null){
                            return;
                        }
                        else{
                            selected=true;
                        }
                    }
                    catch (Exception e){
                        // The first empty slot stops the loop, so the toast shows once.
                        selected=false;
                        Toast.makeText(getApplicationContext(), "Kindly select all 8 cards", Toast.LENGTH_LONG).show();
                        break;
                    }
                }

                // The fields are checked in the order name, title, description, and only the first
                // blank one gets an error mark; trim means whitespace-only input counts as blank.
                if(selected) {
                    if (name.getText().toString().trim().length() > 0) {
                        if (title.getText().toString().trim().length() > 0) {
                            if (desc.getText().toString().trim().length() > 0) {
                                // The random UUID serves both as the child key and as the deck's
                                // stored id.
                                String uniqueID = UUID.randomUUID().toString();
                                Firebase child = ref.child(uniqueID);
                                UserPojo userdeck = new UserPojo();
                                // The average is stored as the displayed text, for example "4.0"
                                // for eight cards costing 32 in all.
                                userdeck.setAvg(avg.getText().toString());
                                userdeck.setDescription(desc.getText().toString());
                                userdeck.setName(name.getText().toString());
                                userdeck.setTitle(title.getText().toString());
                                userdeck.setUrl1(selectedcard[0].getImage());
                                userdeck.setUrl2(selectedcard[1].getImage());
                                userdeck.setUrl3(selectedcard[2].getImage());
                                userdeck.setUrl4(selectedcard[3].getImage());
                                userdeck.setUrl5(selectedcard[4].getImage());
                                userdeck.setUrl6(selectedcard[5].getImage());
                                userdeck.setUrl7(selectedcard[6].getImage());
                                userdeck.setUrl8(selectedcard[7].getImage());
                                userdeck.setId(uniqueID);
                                userdeck.setLikes(0);
                                userdeck.setCommentcount(0);
                                // The write is not awaited, so the success toast appears before
                                // the server confirms it.
                                child.setValue(userdeck);
                                Toast.makeText(getApplicationContext(), "Deck posted Successfully", Toast.LENGTH_LONG).show();
                                if(mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    finish();
                                }
                                else{
                                    finish();
                                }

                            } else {
                                desc.setError("Invalid");
                            }
                        } else {
                            title.setError("Invalid");
                        }
                    } else {
                        name.setError("Invalid");
                    }
                }
            }
        });
    }

    /**
     * Builds the chooser from the current pool each time it opens, so cards already picked in
     * other slots are not offered.
     */
    public void selectCard(final ImageView card,final int index) {

        AlertDialog.Builder b = new AlertDialog.Builder(PostDeck.this);
        b.setTitle("Select card");
        String[] titles = new String[allcards.size()];
        for(int c=0;c<allcards.size();c++){
            titles[c]=allcards.get(c).getTitle();
        }

        b.setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Choosing again for a filled slot replaces its card; the card it replaced does
                // not go back into the pool.
                selectedcard[index]=allcards.get(which);
                updateTotal();
                // For example, a single card costing 4 in an otherwise empty deck shows 0.5.
                avg.setText(""+total);
                try{
                    // Picasso holds a Target only weakly, so the slot keeps it until the image arrives.
                    Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // The image is set as the slot's background.
                            card.setBackground(new BitmapDrawable(getApplication().getResources(), bitmap));
                        }

                        // Nothing is drawn on failure, so the slot keeps the loading placeholder
                        // set by onPrepareLoad.
                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            card.setBackground(placeHolderDrawable);
                        }
                    };
                    card.setTag(target);
                    // The image URL is read before the card leaves the pool; after the removal
                    // below, the same index would point at the next card.
                    Picasso.with(getApplicationContext()).load(allcards.get(which).getImage()).placeholder(R.drawable.loading).error(R.drawable.loading).into(target);

                    // A chosen card can't be picked again
                    allcards.remove(which);
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        b.show();

        }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the Cards listener through the field ref, which still points at Cards.
        ref.removeEventListener(cardsListener);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Sums the elixir costs of the filled slots and always divides by 8, so a partial deck is
     * averaged over eight. For example, three cards costing 3, 4 and 5 give 12 / 8 = 1.5. A cost
     * that is not a number makes parseDouble throw.
     */
    void updateTotal(){
        total=0;
        if(selectedcard[0]!=null) {
            total = total + Double.parseDouble(selectedcard[0].getElixercost());
        }
        if(selectedcard[1]!=null) {
            total = total + Double.parseDouble(selectedcard[1].getElixercost());
        }
        if (selectedcard[2] != null) {
            total = total + Double.parseDouble(selectedcard[2].getElixercost());
        }
        if (selectedcard[3] != null) {
            total = total + Double.parseDouble(selectedcard[3].getElixercost());
        }
        if (selectedcard[4] != null) {
            total = total + Double.parseDouble(selectedcard[4].getElixercost());
        }
        if (selectedcard[5] != null) {
            total = total + Double.parseDouble(selectedcard[5].getElixercost());
        }
        if(selectedcard[6]!=null) {
            total = total + Double.parseDouble(selectedcard[6].getElixercost());
        }
        if (selectedcard[7] != null) {
            total = total + Double.parseDouble(selectedcard[7].getElixercost());
        }
        total=total/8;
    }
}
