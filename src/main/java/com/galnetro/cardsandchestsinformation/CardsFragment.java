/*
 * Shows a filterable list of cards from the Firebase "Cards" node. onCreateView opens a progress
 * dialog, closes it when the first read of the node succeeds or fails, and binds a
 * FirebaseListAdapter on the whole node. Each spinner pick cleans up the current adapter and binds
 * a new one, either on the whole node or on an exact-match query built by fetchData. Every row is
 * filled by setData, which writes the card's text fields and loads its image with Picasso. The
 * adapter and dialog are released in onDestroyView.
 */
package com.galnetro.cardsandchestsinformation;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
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

public class CardsFragment extends Fragment {

    /**
     * Replaced on every spinner pick, so it always holds the adapter currently attached to the
     * list; onDestroyView cleans up whichever one that is.
     */
    FirebaseListAdapter<CardsView> listAdapter;
    /**
     * The root of the card data, shared by the unfiltered adapter and by every query fetchData
     * builds.
     */
    DatabaseReference databaseReference;
    ListView list;
    /**
     * Created in onCreateView and dismissed by the single-value listener or by onDestroyView,
     * whichever runs first.
     */
    ProgressDialog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View rootview=inflater.inflate(R.layout.cardfragement,parent,false);
        list=(ListView)rootview.findViewById(R.id.cardslist);
         databaseReference= FirebaseDatabase.getInstance().getReferenceFromUrl("https://sample-app-db.example/Cards");
        dialog = ProgressDialog.show(getActivity(), "Please wait...", "retrieving data from server");
        // A one-time read used only to know when data first arrives or the read fails, so the
        // dialog can close; the adapter listens on its own.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                dialog.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                // The fragment may already be detached when the callback runs, and then
                // getActivity is null, so the toast is skipped.
                if (getActivity() != null) Toast.makeText(getActivity(),"Try Again", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        // Starts unfiltered, which matches spinner position 0 ("ALL").
        listAdapter=new FirebaseListAdapter<CardsView>(getActivity(),CardsView.class,R.layout.cardsview,databaseReference)
        {
            @Override
            protected void populateView(View view, CardsView cardsView, int i) {

                setData(view,cardsView);

            }
        };
        // A transparent divider hides the lines between rows.
        list.setDivider( new ColorDrawable(Color.TRANSPARENT));
        list.setAdapter(listAdapter);
        Spinner spinner=(Spinner) rootview.findViewById(R.id.choosecardtype) ;
        // The labels' order fixes the positions the switch below relies on: 0 is ALL, 1 to 4 are
        // rarities, 5 to 7 are types.
        String [] cardstype={"ALL","Common","Rare","Epic","Legendary","Spells","Buildings","Troops"};
        GlobalFontsForSpinner globalFontsForSpinner=new GlobalFontsForSpinner(getActivity(),R.layout.support_simple_spinner_dropdown_item,cardstype,"Supercell-magic-webfont.ttf");
        spinner.setAdapter(globalFontsForSpinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every position replaces the adapter, so the one shown stops listening first.
                listAdapter.cleanup();
                // The labels are plural but the stored values are singular, so position 5
                // ("Spells") queries type "Spell", not "Spells".
                switch(i){
                    case 0://all cards
                        listAdapter = new FirebaseListAdapter<CardsView>(getActivity(), CardsView.class, R.layout.cardsview, databaseReference) {
                            @Override
                            protected void populateView(View view, CardsView cardsView, int i) {

                                setData(view, cardsView);


                            }
                        };

                        list.setAdapter(listAdapter);
                        break;

                    case 1:
                        fetchData("rarity","Common");
                        break;
                    case 2:
                        fetchData("rarity","Rare");
                        break;
                    case 3:
                        fetchData("rarity","Epic");
                        break;
                    case 4:
                        fetchData("rarity","Legendary");
                        break;
                    case 5:
                        fetchData("type","Spell");
                        break;
                    case 6:
                        fetchData("type","Building");
                        break;
                    // Also reached for any position above 7, though the spinner only has 8
                    // entries, so in practice this is position 7, "Troops".
                    default: fetchData("type","Troop");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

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
     * Lists the cards whose child key (e.g. "rarity") holds value. equalTo is an exact,
     * case-sensitive match, so "common" would find nothing.
     */
    public void fetchData(String key, String value)
    {
        // Example: fetchData("rarity", "Epic") keeps only children whose rarity child is exactly
        // "Epic".
        Query queryRef = databaseReference.orderByChild(key).equalTo(value);
        // The caller has to clean up the old adapter first, as onItemSelected does, because this
        // overwrites the field without stopping it.
        listAdapter=new FirebaseListAdapter<CardsView>(getActivity(),CardsView.class,R.layout.cardsview,queryRef) {
            @Override
            protected void populateView(View view, CardsView cardsView, int i) {

                setData(view, cardsView);


            }
        };
        list.setAdapter(listAdapter);
    }
    /**
     * Fills one row; the view must come from the cardsview layout, since every id looked up here
     * belongs to it.
     */
    public void setData(View view,CardsView cardsView)
    {
        ( (TextView)view.findViewById( R.id.title)).setText(cardsView.getTitle());
        ((TextView)view.findViewById(R.id.elixer)).setText("Elixir:"+cardsView.getElixercost());
        ((TextView)view.findViewById(R.id.cardtype)).setText(cardsView.getRarity());
        ((TextView)view.findViewById(R.id.trooptype)).setText(cardsView.getType());
        ((TextView)view.findViewById(R.id.description)).setText(cardsView.getDescription());
        ((TextView)view.findViewById(R.id.count)).setText(cardsView.getCount());
        ((TextView)view.findViewById(R.id.deploytime)).setText(cardsView.getDeploytime());
        ((TextView)view.findViewById(R.id.hitspeed)).setText(cardsView.getHitspeed());
        ((TextView)view.findViewById(R.id.range)).setText(cardsView.getRange());
        ((TextView)view.findViewById(R.id.target)).setText(cardsView.getTarget());
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            // Until the image arrives the loading drawable is shown, and the same drawable stays
            // if the load fails.
            Picasso.with(getActivity()).load(cardsView.getImage()).placeholder(R.drawable.loading).error(R.drawable.loading).into((ImageView)view.findViewById(R.id.imageking));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }
}
