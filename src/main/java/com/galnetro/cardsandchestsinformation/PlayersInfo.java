/*
 * Shows the Players node of the Firebase database as a list of player cards inside a fragment. A
 * one-shot listener only closes the progress dialog when the first read finishes or fails. A
 * FirebaseListAdapter does the real work: it turns each child into a Player, fills one row per
 * entry, and keeps the rows in step with the node. onDestroyView closes the dialog and detaches
 * the adapter's listener.
 */
package com.galnetro.cardsandchestsinformation;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.Firebase;
import com.firebase.ui.database.FirebaseListAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class PlayersInfo extends Fragment {
    ProgressDialog dialog;
    FirebaseListAdapter<Player> listAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Firebase.setAndroidContext(getActivity());
        View rootview = inflater.inflate(R.layout.playerfragement, parent, false);
        final ListView list = (ListView) rootview.findViewById(R.id.cardslist);
        list.setDivider(new ColorDrawable(Color.TRANSPARENT));
        // Shown before any data arrives; the single-value listener below exists only to close it.
        dialog=ProgressDialog.show(getActivity(),"Please wait...","retrieving data from server");
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://cardbase-db.example/Players");
        // Fires once with the whole Players node or once with an error; the rows themselves come
        // from the adapter's own listener, not from this callback.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                dialog.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                // getActivity() is null once the fragment is detached, and a Toast needs a
                // context, so the message is skipped then while the dialog is still closed.
                if (getActivity() != null) Toast.makeText(getActivity(),"Try Again",Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        // The adapter maps each child of Players onto a Player through its setters and inflates
        // the playercard layout for each row.
        listAdapter = new FirebaseListAdapter<Player>(getActivity(), Player.class, R.layout.playercard, databaseReference) {
            @Override
            protected void populateView(View view, Player player, int i) {
                ((TextView)view.findViewById(R.id.title)).setText(player.getTitle());
                ((TextView)view.findViewById(R.id.damageking)).setText(player.getDamagekt());
                ((TextView)view.findViewById(R.id.damagearena)).setText(player.getDamagearena());
                ((TextView)view.findViewById(R.id.level)).setText("Level:"+player.getLevel());
                ((TextView)view.findViewById(R.id.maxexp)).setText("Max Exp:"+player.getMaxexp());
                ((TextView)view.findViewById(R.id.hpkt)).setText(player.getHpkt());
                ((TextView)view.findViewById(R.id.hpat)).setText(player.getHparean());
                ((TextView)view.findViewById(R.id.hskt)).setText(player.getHskt());
                ((TextView)view.findViewById(R.id.hsat)).setText(player.getHsarena());
                ((TextView)view.findViewById(R.id.rangeking)).setText(player.getRangekt());
                ((TextView)view.findViewById(R.id.rangearena)).setText(player.getRangeareana());
            }
        };
        list.setAdapter(listAdapter);
        return rootview;
    }

    /** The list's listener and the progress dialog go with the view; onCreateView makes new ones. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialog in case the view goes away before either callback fires; cleanup
        // detaches the adapter's database listener.
        dialog.dismiss();
        listAdapter.cleanup();
    }
}
