/*
 * Lists decks posted by users, read live from the UserDecks node of the Firebase database and
 * shown with the most liked deck first. A one-time value read only serves to close the progress
 * dialog once data or an error arrives, while the FirebaseListAdapter keeps the rows in step with
 * the database. Each row shows the deck's text, eight card images, likes and comment count. Its
 * like button writes the likes plus one, and its comments button fills the static index,
 * collection and fromUserDecks fields that SeeComments reads when it starts.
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

public class UserDeckslist extends Fragment {
    ListView list;
    FirebaseListAdapter<UserPojo> listAdapter;
    DatabaseReference databaseReference;
    /**
     * Static so that SeeComments can read them after it starts: index is the id of the deck whose
     * comments are open, and collection is that deck's name-to-comment map.
     */
    public static String index;
    public static HashMap<String, String> collection;
    ProgressDialog dialog;
    /**
     * When true, SeeComments posts into the UserDecks tree under index instead of the other decks'
     * tree.
     */
    public static boolean fromUserDecks = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.activity_decks_list, container, false);
        list = (ListView) rootview.findViewById(R.id.decklist);
        list.setDivider(new ColorDrawable(Color.TRANSPARENT));
        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://decks-db.example/UserDecks");

        // connecting for first time to Firebase database

        dialog = ProgressDialog.show(getActivity(),"Please wait...","retrieving user decks");
        // The adapter loads its rows by itself; this listener only dismisses the dialog when the
        // first read finishes or fails. getActivity() is checked because the fragment may be
        // detached by then.
        databaseReference.
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelled(DatabaseError firebaseError) {
                        if (getActivity() != null) Toast.makeText(getActivity(), "Try Again", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                });


        // Setup our query

        Query queryRef = databaseReference.orderByChild("likes");
        // The query sorts by likes in ascending order, so the adapter's own order would put the
        // least liked deck first; getItem below reverses it.
        listAdapter = new FirebaseListAdapter<UserPojo>(getActivity(), UserPojo.class, R.layout.showuserdecks, queryRef) {
            @Override
            // Populate the view

            protected void populateView(View v, final UserPojo deck, int i) {
                // set the data to listview
                v.findViewById(R.id.like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Writes the likes value this row was bound with, plus one; the adapter
                        // then rebinds the row when the change arrives.
                        databaseReference.child(deck.getId()).child("likes").setValue(deck.getLikes() + 1);

                    }
                });

                v.findViewById(R.id.showcomments).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserDeckslist.index = deck.getId();
                        fromUserDecks = true;
                        // Cleared because SeeComments reads DecksList.collection first and this
                        // class's map second; otherwise a null map here would leave another deck's
                        // comments on screen.
                        DecksList.collection = null;
                        collection = deck.getComments();
                        startActivity(new Intent(getActivity(), SeeComments.class));

                    }
                });

                setData(v, deck);


            }

            // With 5 decks, position 0 maps to index 4, the deck with the most likes, and position
            // 4 maps to index 0.
            @Override
            public UserPojo getItem(int position) {
                // return the item at the position in reverse
                // the order of the results is the mirror image of those in the database
                return super.getItem(getCount() - (position + 1));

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
     * Called from populateView on every bind, so a recycled row has every field overwritten with
     * this deck's values.
     */
    public void setData(View v, final UserPojo deck) {

        ((TextView) v.findViewById(R.id.name)).setText("Deck Posted by : " + deck.getName());
        ((TextView) v.findViewById(R.id.title)).setText(deck.getTitle());
        ((TextView) v.findViewById(R.id.description)).setText(deck.getDescription());
        ((TextView) v.findViewById(R.id.avgcost)).setText("Avg:" + deck.getAvg());
        setImageOnDeck((ImageView) v.findViewById(R.id.url1), deck.getUrl1());
        setImageOnDeck((ImageView) v.findViewById(R.id.url2), deck.getUrl2());
        setImageOnDeck((ImageView) v.findViewById(R.id.url3), deck.getUrl3());
        setImageOnDeck((ImageView) v.findViewById(R.id.url4), deck.getUrl4());
        setImageOnDeck((ImageView) v.findViewById(R.id.url5), deck.getUrl5());
        setImageOnDeck((ImageView) v.findViewById(R.id.url6), deck.getUrl6());
        setImageOnDeck((ImageView) v.findViewById(R.id.url7), deck.getUrl7());
        setImageOnDeck((ImageView) v.findViewById(R.id.url8), deck.getUrl8());
        ((TextView) v.findViewById(R.id.totallikes)).setText(deck.getLikes() + " likes");
        ((TextView) v.findViewById(R.id.commentscount)).setText(deck.getCommentcount() + " comments");
    }

    public void setImageOnDeck(ImageView imageView, String url) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Picasso loads the image asynchronously, scales it to 100 by 120 pixels and shows the
        // blank drawable while loading or when the load fails. An exception thrown while setting
        // up the request is only printed, which leaves the view as it was.
        try {
            Picasso.with(getActivity()).load(url).resize(100, 120)
                    .placeholder(R.drawable.blank)
                    .error(R.drawable.blank)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
