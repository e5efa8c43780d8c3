/*
 * Shows the comments posted on one deck and lets the user post a new one to the Firebase database.
 * The deck is chosen before this activity starts, through static fields set elsewhere:
 * DecksList.collection or UserDeckslist.collection holds the name-to-comment map, and
 * UserDeckslist.fromUserDecks with the matching index picks the database path for a new comment.
 * onCreate turns the map into name and comment arrays and shows them through UserCommentsAdapter.
 * The post button opens a dialog whose send button checks the input, writes the comment and a new
 * comment count, then closes the activity.
 */
package com.galnetro.cardsandchestsinformation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SeeComments extends AppCompatActivity {

    ListView listView;
    /**
     * Both arrays are filled from the same map, and the loop below pairs them by index, so
     * commentsbyuser[i] is shown as the comment under usernames[i]; both stay null when neither
     * map is set.
     */
    String[] commentsbyuser;
    String[] usernames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_see_comments);

        listView = (ListView) findViewById(R.id.listView);

         if (DecksList.collection != null) {
            commentsbyuser = DecksList.collection.values().toArray(new String[0]);
            usernames = DecksList.collection.keySet().toArray(new String[0]);
        }

        // Checked after the DecksList map, so when both maps are set, the user-deck comments
        // replace the ones read above.
        if (UserDeckslist.collection != null) {
            commentsbyuser = UserDeckslist.collection.values().toArray(new String[0]);
            usernames = UserDeckslist.collection.keySet().toArray(new String[0]);

        }

        ArrayList<UserComments> comments = new ArrayList<>();
        UserComments cm;
        // Null usernames means no map was set; the list then gets no adapter and stays empty, but
        // posting still works and takes the branches below that write a count of 1.
        if (usernames != null) {
            for (int i = 0; i < usernames.length; i++) {
                cm = new UserComments();
                cm.setName(usernames[i]);
                cm.setComment(commentsbyuser[i]);
                comments.add(cm);
            }

            listView.setAdapter(new UserCommentsAdapter(this, comments));
        }

        findViewById(R.id.postcomment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is built on each click, so the name and comment fields always
                // start empty.
                Dialog dialog = new Dialog(SeeComments.this);
                dialog.setTitle("What I think ?");
                dialog.setContentView(R.layout.postcomment);
                final EditText username = (EditText) dialog.findViewById(R.id.name);
                final EditText desc = (EditText) dialog.findViewById(R.id.commentdescription);

                Button send = (Button) dialog.findViewById(R.id.sendcomment);
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The name is the comment's key: a character that keys forbid is refused, and
                        // so is a name that already commented here, whose comment would be overwritten.
                        if (username.getText().toString().trim().length() > 0 && !username.getText().toString().matches("(?s).*[.#$\\[\\]/\\p{Cntrl}].*")) {
                            if (usernames != null && Arrays.asList(usernames).contains(username.getText().toString())) {
                                username.setError("Name already used");
                                return;
                            }
                            if (desc.getText().toString().trim().length() > 0) {

                                // The static flag chooses the tree: user decks are keyed directly
                                // by the id in UserDeckslist.index, the other decks by "deck"
                                // followed by DecksList.index.
                                if (UserDeckslist.fromUserDecks) {
                                    // user posted decks

                                    final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://decks-db.example/UserDecks");
                                    if (usernames != null) {
                                        databaseReference.child(UserDeckslist.index).child("comments").child(username.getText().toString()).setValue(desc.getText().toString());
                                        // The count becomes the number of names loaded plus this
                                        // one: with 3 comments shown, commentcount is written as
                                        // 4. The duplicate-name check above keeps a replaced
                                        // comment from being counted twice.
                                        databaseReference.child(UserDeckslist.index).child("commentcount").setValue(usernames.length + 1);
                                        dialog.dismiss();
                                        // The screen is closed rather than refreshed, because the
                                        // arrays here were read before the post and do not hold
                                        // the new comment.
                                        finish();

                                    } else {
                                        databaseReference.child(UserDeckslist.index).child("comments").child(username.getText().toString()).setValue(desc.getText().toString());
                                        databaseReference.child(UserDeckslist.index).child("commentcount").setValue(1);
                                        dialog.dismiss();
                                        finish();

                                    }
                                } else {

                                    // Cr decks

                                    final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://decks-db.example/NewDecks");
                                    if (usernames != null) {
                                        // With DecksList.index 7, the comment is stored under
                                        // deck7/comments/<name> and the count under
                                        // deck7/commentcount.
                                        databaseReference.child("deck" + DecksList.index).child("comments").child(username.getText().toString()).setValue(desc.getText().toString());
                                        databaseReference.child("deck" + DecksList.index).child("commentcount").setValue(usernames.length + 1);
                                        dialog.dismiss();
                                        finish();

                                    } else {
                                        databaseReference.child("deck" + DecksList.index).child("comments").child(username.getText().toString()).setValue(desc.getText().toString());
                                        databaseReference.child("deck" + DecksList.index).child("commentcount").setValue(1);
                                        dialog.dismiss();
                                        finish();

                                    }
                                }

                            } else
                                desc.setError("Invalid");
                        } else
                            username.setError("Invalid");

                    }
                });

                dialog.show();


            }
        });

    }

    /**
     * Wraps the base context with Calligraphy, so the views this activity inflates get the fonts
     * that library is set up with.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
