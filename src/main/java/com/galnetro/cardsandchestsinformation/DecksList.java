/*
 * Shows the decks stored under the Firebase "NewDecks" node, ordered by their index child and
 * listed from the highest index down. A one-time read only closes the progress dialog. Each row
 * binds a like button, which writes an incremented count back to the database, and a comments
 * button, which stores the deck's index and comments in static fields and then opens SeeComments.
 * Static state here and in UserDeckslist is how the comments screen learns which deck to show.
 */
package com.galnetro.cardsandchestsinformation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseListAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class DecksList extends Fragment {

    FirebaseListAdapter<DeckView> listAdapter;
    DatabaseReference databaseReference;
    ListView list;
    ProgressDialog dialog;
    /**
     * Index of the deck whose comments button was last pressed; read by other screens because it
     * is static.
     */
    public static int index=0;
    /**
     * Comments of that same deck, set together with index; it stays null until a comments button
     * is pressed.
     */
    public static HashMap<String,String> collection;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View rootview=inflater.inflate(R.layout.activity_decks_list,parent,false);
        list=(ListView)rootview.findViewById(R.id.decklist);
        list.setDivider(new ColorDrawable(Color.TRANSPARENT));

        databaseReference= FirebaseDatabase.getInstance().getReferenceFromUrl("https://sample-app-db.example/NewDecks");
        dialog = ProgressDialog.show(getActivity(), "Please wait...", "retrieving admin decks");
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                dialog.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {

                if (getActivity() != null) Toast.makeText(getActivity(),"Try Again", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        // Sorts ascending by the index child; getItem below flips that order for display.
        Query queryRef = databaseReference.orderByChild("index");

        listAdapter=new FirebaseListAdapter<DeckView>(getActivity(),DeckView.class,R.layout.showdecks,queryRef)
        {
            @Override
            protected void populateView(View view, final DeckView deck, int i) {
                view.findViewById( R.id.like ).setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view ) {
                        // Likes are stored as text: with likes "7" on a deck whose index is 3,
                        // this writes "8" to deck3/likes. The write reaches this deck only if its
                        // node key is "deck" plus its index, and a null or non-numeric count makes
                        // parseInt throw.
                        databaseReference.child("deck"+deck.getIndex()).child("likes").setValue(""+(Integer.parseInt(deck.getLikes())+1));
                        return;
                    }
                });
                view.findViewById( R.id.showcomments ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All static values are set before startActivity, so SeeComments can read
                        // them when it starts.
                        index=deck.getIndex();
                        UserDeckslist.fromUserDecks=false;
                        UserDeckslist.collection=null;
                        collection=deck.getComments();
                        startActivity(new Intent(getActivity(), SeeComments.class));
                    }
                });
                setData(view,deck);

            }
            // list is shown in reverse query order
            @Override
            public DeckView getItem( int position ) {
                // With 5 items, position 0 returns query item 4 and position 4 returns item 0, so
                // the highest index is shown first.
                return(super.getItem( (getCount() - (position+1)) ));
            }
        };
        list.setAdapter(listAdapter);
        return rootview;
    }

    /** The list's listener and the progress dialog go with the view; onCreateView makes new ones. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dialog.dismiss();
        listAdapter.cleanup();
    }

    /**
     * Fills one showdecks row: title, description, average cost, the eight card images, and the
     * like and comment counts.
     */
    public void setData(View view, DeckView deck)
    {
        ( (TextView)view.findViewById( R.id.title)).setText(deck.getTitle());
        ((TextView)view.findViewById(R.id.description)).setText(deck.getDescription());
        ((TextView)view.findViewById(R.id.avgcost)).setText("Avg:"+deck.getAvg());
        // Each of the eight slots is loaded on its own, so one missing URL leaves only that slot
        // blank.
        setImageOnDeck((ImageView)view.findViewById(R.id.url1),deck.getUrl1());
        setImageOnDeck((ImageView)view.findViewById(R.id.url2),deck.getUrl2());
        setImageOnDeck((ImageView)view.findViewById(R.id.url3),deck.getUrl3());
        setImageOnDeck((ImageView)view.findViewById(R.id.url4),deck.getUrl4());
        setImageOnDeck((ImageView)view.findViewById(R.id.url5),deck.getUrl5());
        setImageOnDeck((ImageView)view.findViewById(R.id.url6),deck.getUrl6());
        setImageOnDeck((ImageView)view.findViewById(R.id.url7),deck.getUrl7());
        setImageOnDeck((ImageView)view.findViewById(R.id.url8),deck.getUrl8());
        ((TextView)view.findViewById(R.id.totallikes)).setText(deck.getLikes()+" likes");
        ((TextView)view.findViewById(R.id.commentscount)).setText(deck.getCommentcount()+" comments");




    }
    public void setImageOnDeck(ImageView view,String url)
    {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            // Scales every card image to 100 by 120 pixels; the blank drawable is shown while it
            // loads and stays if the load fails.
            Picasso.with(getActivity()).load(url).resize(100,120).placeholder(R.drawable.blank).error(R.drawable.blank).into(view);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
