/*
 * Shows a scrollable list of chest details for one arena at a time, built from a JSON table held
 * as a string field. onCreateView sets up a RecyclerView bound to the chests list through
 * ChestInfoAdaptere, fills a Spinner with eight arena labels, and loads arena 2 straight away.
 * Each spinner selection calls loadcards with an arena number. loadcards parses the whole table,
 * clears chests, and adds one Chest for every object whose arena field matches, telling the
 * adapter after each change. The adapter must exist before any call to loadcards, so onCreateView
 * creates it before both calls.
 */
package com.galnetro.cardsandchestsinformation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose working state is the chests list, the adapter built over it and the JSON text.
 * loadcards is the only method here that changes the list, and onCreateView is the only place
 * either of its two calls comes from.
 */
public class ChestsInfo extends Fragment {
    /**
     * Backing list handed to the adapter in onCreateView. It is created once with the fragment and
     * never reassigned; loadcards empties and refills this same instance. The rows on screen
     * therefore follow it only as long as the adapter reads from the list it was given. After a
     * load for any arena the spinner offers, it holds seven entries, one per chest object of that
     * arena in the table.
     */
    ArrayList<Chest> chests = new ArrayList<Chest>();
    /**
     * Null until onCreateView assigns it. loadcards calls notifyDataSetChanged on it right after
     * clearing the list, so a call to loadcards before onCreateView would end in a
     * NullPointerException. The catch blocks here only catch JSONException, so that exception
     * would not be handled by them.
     */
    ChestInfoAdaptere adapter;
    AdView mAdView;

    /**
     * Builds the view in a fixed order: inflate, wire the RecyclerView to its layout manager and
     * adapter, set up the spinner and its listener, then load arena 2. The adapter has to be
     * created before either loadcards call because loadcards dereferences it. When the root view
     * is returned, the list already holds arena 2's chests, unless that load threw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters for the inflated
        // root; the fragment machinery adds the returned view to the container itself.
        View rootview = inflater.inflate(R.layout.chestsinfo, container, false);

        // The list is looked up under the id cardslist in the chestsinfo layout and cast to
        // RecyclerView. If the layout lacked that id, findViewById would return null and the
        // setLayoutManager call below would throw a NullPointerException.
        RecyclerView list = (RecyclerView) rootview.findViewById(R.id.cardslist);
        // The adapter receives the hosting activity as context and the chests field itself. It is
        // kept in a field rather than a local because loadcards later needs it to announce every
        // change made to the list.
        adapter = new ChestInfoAdaptere(getActivity(), chests);

        // LinearLayoutManager built from only a context lays rows out vertically, one chest per
        // row, in list order. That is the order loadcards adds them, which follows the objects in
        // the JSON text: Wooden, Silver, Golden, Crown, Magical, Giant, then Super Magical for
        // every arena block.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // A RecyclerView lays out no rows until it has a layout manager, so both it and the
        // adapter are set here, before loadcards first fills the list and notifies.
        list.setLayoutManager(mLayoutManager);
        list.setAdapter(adapter);
        // This spinner chooses which arena's chests are listed, through the listener set below;
        // its own selection index is the only thing passed on.
        Spinner spinner = (Spinner) rootview.findViewById(R.id.choosecardtype);

        // Eight labels, so spinner positions run 0 to 7 and, through pos + 1 in the listener,
        // reach arenas 1 to 8. The label text itself is never parsed; renaming a label changes
        // only what is displayed, while adding a label at the end would make the spinner request
        // arena 9.
        String[] arenas={"Arena 1","Arena 2","Arena 3","Arena 4","Arena 5","Arena 6","Arena 7","Arena 8"};
        // The spinner adapter is built from the activity, the support library's simple dropdown
        // item layout, the arenas array and a font file name given as a plain string literal. One
        // dropdown entry is produced per array element, so the eight labels become eight choices.
        GlobalFontsForSpinner arrayAdapter = new GlobalFontsForSpinner(getActivity(), R.layout.support_simple_spinner_dropdown_item, arenas,"Supercell-magic-webfont.ttf");
        // Setting the adapter gives the spinner its entries. The listener is attached on the next
        // line, and loadcards(2) below runs directly in onCreateView, not through a selection
        // event.
        spinner.setAdapter(arrayAdapter);
        // Every selection reloads the list from the JSON string. No parsed data is kept between
        // selections, so each change of arena costs one full parse of the whole table plus a scan
        // of every object.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // pos is the zero-based index of the chosen label and lies in 0 to 7 for these eight
            // labels; only pos is read.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // loadcards declares the checked JSONException, and onItemSelected cannot throw it
                // because the interface method declares no checked exceptions, so it has to be
                // caught here.
                try {
                    // Spinner positions start at 0 and arenas start at 1. So position 0 loads
                    // arena 1 and position 7 loads arena 8, and the labels in arenas must keep
                    // this order.
                    loadcards(pos + 1);
                } catch (JSONException e) {
                    // On a JSONException only the stack trace is printed. If the failure came from
                    // parsing the whole string, the list still holds the previous arena. If it
                    // came while reading one object, chests has already been cleared and holds
                    // only the chests added before that object, and the adapter has been told of
                    // each step.
                    e.printStackTrace();
                }
            }

            // Left empty: when nothing is selected, the list keeps whatever loadcards last put in
            // it.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Initial fill, placed after the adapter is created and attached, so the list has content
        // when the view is returned.
        try {
            // The argument is an arena number, not a spinner position. 2 loads the seven arena 2
            // chests, which in the spinner correspond to the label Arena 2 at position 1, since
            // position 1 plus one gives 2.
            loadcards(2);
        } catch (JSONException e) {
            // Handled as in the listener: the error is printed and onCreateView still returns the
            // view with whatever the list holds at that point, either empty or partly filled.
            e.printStackTrace();
        }
        // The view is returned whether or not the initial load succeeded; a failed load only
        // leaves the list shorter.
        return rootview;
    }

    /**
     * Chest table embedded as a JSON array, one object per chest per arena. loadcards reads arena,
     * name, unlock.gemCost, cards.number, cards.minEpic, cards.minLegendary, cards.minRare,
     * gold.min, gold.max and unlock.time from every object, so each object needs all of them. Key
     * order inside an object varies and does not matter to parsing. As a field initializer it is
     * set when the fragment is built, before onCreateView can call loadcards.
     */
    String json = "[\n" +
            "    {\n" +
            "        \"_id\": \"574f0acac31b610f00b60c69\",\n" +
            "        \"idName\": \"wooden-chest-1\",\n" +
            "        \"name\": \"Wooden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 240,\n" +
            "            \"gemCost\": 24\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 20,\n" +
            "            \"max\": 25\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 3,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 1\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f0ae3c31b610f00b60c6a\",\n" +
            "        \"idName\": \"silver-chest-1\",\n" +
            "        \"name\": \"Silver Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 18,\n" +
            "            \"time\": 180\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 16,\n" +
            "            \"max\": 20\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 3,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 1\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f0bb7c31b610f00b60c6c\",\n" +
            "        \"idName\": \"golden-chest-1\",\n" +
            "        \"name\": \"Golden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 48,\n" +
            "            \"time\": 480\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 55,\n" +
            "            \"max\": 65\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 10,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 1\n" +
            "        },\n" +
            "        \"arena\": 1\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f0bc8c31b610f00b60c6d\",\n" +
            "        \"idName\": \"crown-chest-1\",\n" +
            "        \"name\": \"Crown Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 1440,\n" +
            "            \"gemCost\": 144\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 130,\n" +
            "            \"max\": 170\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 20,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 2\n" +
            "        },\n" +
            "        \"arena\": 1\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f0c5ac31b610f00b60c6e\",\n" +
            "        \"idName\": \"magical-chest-1\",\n" +
            "        \"name\": \"Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 320,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 160,\n" +
            "            \"max\": 200\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 30,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 1,\n" +
            "            \"minRare\": 6\n" +
            "        },\n" +
            "        \"arena\": 1\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f0c80c31b610f00b60c6f\",\n" +
            "        \"idName\": \"giant-chest-1\",\n" +
            "        \"name\": \"Giant Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 210,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 430,\n" +
            "            \"max\": 530\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 80,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 8\n" +
            "        },\n" +
            "        \"arena\": 1\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f0c96c31b610f00b60c70\",\n" +
            "        \"idName\": \"super-magical-chest-1\",\n" +
            "        \"name\": \"Super Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 1600,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 960,\n" +
            "            \"max\": 1200\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 180,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 6,\n" +
            "            \"minRare\": 36\n" +
            "        },\n" +
            "        \"arena\": 1\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f25888e458e0f00b3523b\",\n" +
            "        \"idName\": \"wooden-chest-2\",\n" +
            "        \"name\": \"Wooden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 240,\n" +
            "            \"gemCost\": 24\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 27,\n" +
            "            \"max\": 34\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 4,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 2\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f25a28e458e0f00b3523c\",\n" +
            "        \"idName\": \"silver-chest-2\",\n" +
            "        \"name\": \"Silver Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 180,\n" +
            "            \"gemCost\": 18\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 22,\n" +
            "            \"max\": 27\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 4,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 2\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f25c78e458e0f00b3523d\",\n" +
            "        \"idName\": \"golden-chest-2\",\n" +
            "        \"name\": \"Golden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 480,\n" +
            "            \"gemCost\": 48\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 74,\n" +
            "            \"max\": 88\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 14,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 1\n" +
            "        },\n" +
            "        \"arena\": 2\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f25e78e458e0f00b3523e\",\n" +
            "        \"idName\": \"crown-chest-2\",\n" +
            "        \"name\": \"Crown Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 1440,\n" +
            "            \"gemCost\": 144\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 176,\n" +
            "            \"max\": 230\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 27,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 2\n" +
            "        },\n" +
            "        \"arena\": 2\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f25fd8e458e0f00b3523f\",\n" +
            "        \"idName\": \"magical-chest-2\",\n" +
            "        \"name\": \"Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 400,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 216,\n" +
            "            \"max\": 270\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 41,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 1,\n" +
            "            \"minRare\": 8\n" +
            "        },\n" +
            "        \"arena\": 2\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f26118e458e0f00b35240\",\n" +
            "        \"idName\": \"giant-chest-2\",\n" +
            "        \"name\": \"Giant Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 720,\n" +
            "            \"gemCost\": 72\n" +
            "        },\n" +
            "        \"gemCost\": 250,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 581,\n" +
            "            \"max\": 716\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 108,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 10\n" +
            "        },\n" +
            "        \"arena\": 2\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f262a8e458e0f00b35241\",\n" +
            "        \"idName\": \"super-magical-chest-2\",\n" +
            "        \"name\": \"Super Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 2100,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 1296,\n" +
            "            \"max\": 1620\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 243,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 8,\n" +
            "            \"minRare\": 48\n" +
            "        },\n" +
            "        \"arena\": 2\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f26468e458e0f00b35242\",\n" +
            "        \"idName\": \"wooden-chest-3\",\n" +
            "        \"name\": \"Wooden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 240,\n" +
            "            \"gemCost\": 24\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 34,\n" +
            "            \"max\": 43\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 5,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 3\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f266b8e458e0f00b35243\",\n" +
            "        \"idName\": \"silver-chest-3\",\n" +
            "        \"name\": \"Silver Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 18,\n" +
            "            \"time\": 180\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 27,\n" +
            "            \"max\": 34\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 5,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 3\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f26888e458e0f00b35244\",\n" +
            "        \"idName\": \"golden-chest-3\",\n" +
            "        \"name\": \"Golden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 48,\n" +
            "            \"time\": 480\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 94,\n" +
            "            \"max\": 111\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 17,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 1\n" +
            "        },\n" +
            "        \"arena\": 3\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f269d8e458e0f00b35245\",\n" +
            "        \"idName\": \"crown-chest-3\",\n" +
            "        \"name\": \"Crown Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 1440,\n" +
            "            \"gemCost\": 144\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 221,\n" +
            "            \"max\": 289\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 34,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 3\n" +
            "        },\n" +
            "        \"arena\": 3\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f26b98e458e0f00b35246\",\n" +
            "        \"idName\": \"magical-chest-3\",\n" +
            "        \"name\": \"Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 720,\n" +
            "            \"gemCost\": 72\n" +
            "        },\n" +
            "        \"gemCost\": 470,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 272,\n" +
            "            \"max\": 340\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 51,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 1,\n" +
            "            \"minRare\": 10\n" +
            "        },\n" +
            "        \"arena\": 3\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f26d78e458e0f00b35247\",\n" +
            "        \"idName\": \"giant-chest-3\",\n" +
            "        \"name\": \"Giant Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 300,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 731,\n" +
            "            \"max\": 901\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 136,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 13\n" +
            "        },\n" +
            "        \"arena\": 3\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f26f08e458e0f00b35248\",\n" +
            "        \"idName\": \"super-magical-chest-3\",\n" +
            "        \"name\": \"Super Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 2500,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 1632,\n" +
            "            \"max\": 2040\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 306,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 10,\n" +
            "            \"minRare\": 61\n" +
            "        },\n" +
            "        \"arena\": 3\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f27098e458e0f00b35249\",\n" +
            "        \"idName\": \"wooden-chest-4\",\n" +
            "        \"name\": \"Wooden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 240,\n" +
            "            \"gemCost\": 24\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 40,\n" +
            "            \"max\": 50\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 6,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 4\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f271b8e458e0f00b3524a\",\n" +
            "        \"idName\": \"silver-chest-4\",\n" +
            "        \"name\": \"Silver Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 180,\n" +
            "            \"gemCost\": 18\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 32,\n" +
            "            \"max\": 40\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 6,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 4\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f272f8e458e0f00b3524b\",\n" +
            "        \"idName\": \"golden-chest-4\",\n" +
            "        \"name\": \"Golden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 480,\n" +
            "            \"gemCost\": 48\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 110,\n" +
            "            \"max\": 130\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 20,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 4\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f27498e458e0f00b3524c\",\n" +
            "        \"idName\": \"crown-chest-4\",\n" +
            "        \"name\": \"Crown Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 1440,\n" +
            "            \"gemCost\": 144\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 260,\n" +
            "            \"max\": 340\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 40,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 4\n" +
            "        },\n" +
            "        \"arena\": 4\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f27618e458e0f00b3524d\",\n" +
            "        \"idName\": \"magical-chest-4\",\n" +
            "        \"name\": \"Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 720,\n" +
            "            \"gemCost\": 72\n" +
            "        },\n" +
            "        \"gemCost\": 500,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 320,\n" +
            "            \"max\": 400\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 60,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 2,\n" +
            "            \"minRare\": 12\n" +
            "        },\n" +
            "        \"arena\": 4\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f27728e458e0f00b3524e\",\n" +
            "        \"idName\": \"giant-chest-4\",\n" +
            "        \"name\": \"Giant Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 720,\n" +
            "            \"gemCost\": 72\n" +
            "        },\n" +
            "        \"gemCost\": 320,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 860,\n" +
            "            \"max\": 1060\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 160,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 16\n" +
            "        },\n" +
            "        \"arena\": 4\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f27868e458e0f00b3524f\",\n" +
            "        \"idName\": \"super-magical-chest-4\",\n" +
            "        \"name\": \"Super Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 720,\n" +
            "            \"gemCost\": 72\n" +
            "        },\n" +
            "        \"gemCost\": 2800,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 1920,\n" +
            "            \"max\": 2400\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 360,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 12,\n" +
            "            \"minRare\": 72\n" +
            "        },\n" +
            "        \"arena\": 4\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f279a8e458e0f00b35250\",\n" +
            "        \"idName\": \"wooden-chest-5\",\n" +
            "        \"name\": \"Wooden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 240,\n" +
            "            \"gemCost\": 24\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 46,\n" +
            "            \"max\": 58\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 7,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 5\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f27ad8e458e0f00b35251\",\n" +
            "        \"idName\": \"silver-chest-5\",\n" +
            "        \"name\": \"Silver Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 18,\n" +
            "            \"time\": 180\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 37,\n" +
            "            \"max\": 46\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 7,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 5\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f27c98e458e0f00b35253\",\n" +
            "        \"idName\": \"golden-chest-5\",\n" +
            "        \"name\": \"Golden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 480,\n" +
            "            \"gemCost\": 48\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 127,\n" +
            "            \"max\": 150\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 23,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 2\n" +
            "        },\n" +
            "        \"arena\": 5\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f27db8e458e0f00b35254\",\n" +
            "        \"idName\": \"crown-chest-5\",\n" +
            "        \"name\": \"Crown Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 1440,\n" +
            "            \"gemCost\": 144\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 299,\n" +
            "            \"max\": 391\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 46,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 4\n" +
            "        },\n" +
            "        \"arena\": 5\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f27f48e458e0f00b35255\",\n" +
            "        \"idName\": \"magical-chest-5\",\n" +
            "        \"name\": \"Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 720,\n" +
            "            \"gemCost\": 72\n" +
            "        },\n" +
            "        \"gemCost\": 600,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 368,\n" +
            "            \"max\": 460\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 69,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 2,\n" +
            "            \"minRare\": 13\n" +
            "        },\n" +
            "        \"arena\": 5\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28068e458e0f00b35256\",\n" +
            "        \"idName\": \"giant-chest-5\",\n" +
            "        \"name\": \"Giant Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 350,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 989,\n" +
            "            \"max\": 1219\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 184,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 18\n" +
            "        },\n" +
            "        \"arena\": 5\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28198e458e0f00b35257\",\n" +
            "        \"idName\": \"super-magical-chest-5\",\n" +
            "        \"name\": \"Super Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 3100,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 2208,\n" +
            "            \"max\": 2760\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 414,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 13,\n" +
            "            \"minRare\": 82\n" +
            "        },\n" +
            "        \"arena\": 5\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28288e458e0f00b35258\",\n" +
            "        \"idName\": \"wooden-chest-6\",\n" +
            "        \"name\": \"Wooden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 240,\n" +
            "            \"gemCost\": 24\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 52,\n" +
            "            \"max\": 65\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 8,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 6\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28428e458e0f00b35259\",\n" +
            "        \"idName\": \"silver-chest-6\",\n" +
            "        \"name\": \"Silver Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 18,\n" +
            "            \"time\": 180\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 42,\n" +
            "            \"max\": 52\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 8,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 6\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28598e458e0f00b3525a\",\n" +
            "        \"idName\": \"golden-chest-6\",\n" +
            "        \"name\": \"Golden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 48,\n" +
            "            \"time\": 480\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 143,\n" +
            "            \"max\": 169\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 26,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 2\n" +
            "        },\n" +
            "        \"arena\": 6\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28698e458e0f00b3525b\",\n" +
            "        \"idName\": \"crown-chest-6\",\n" +
            "        \"name\": \"Crown Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 144,\n" +
            "            \"time\": 1440\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 338,\n" +
            "            \"max\": 442\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 52,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 5\n" +
            "        },\n" +
            "        \"arena\": 6\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f287c8e458e0f00b3525c\",\n" +
            "        \"idName\": \"magical-chest-6\",\n" +
            "        \"name\": \"Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 720,\n" +
            "            \"gemCost\": 72\n" +
            "        },\n" +
            "        \"gemCost\": 600,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 416,\n" +
            "            \"max\": 520\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 78,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 2,\n" +
            "            \"minRare\": 15\n" +
            "        },\n" +
            "        \"arena\": 6\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28948e458e0f00b3525d\",\n" +
            "        \"idName\": \"giant-chest-6\",\n" +
            "        \"name\": \"Giant Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 720,\n" +
            "            \"gemCost\": 72\n" +
            "        },\n" +
            "        \"gemCost\": 380,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 1118,\n" +
            "            \"max\": 1378\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 208,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 20\n" +
            "        },\n" +
            "        \"arena\": 6\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28ad8e458e0f00b3525e\",\n" +
            "        \"idName\": \"super-magical-chest-6\",\n" +
            "        \"name\": \"Super Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 3400,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 2496,\n" +
            "            \"max\": 3120\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 468,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 15,\n" +
            "            \"minRare\": 93\n" +
            "        },\n" +
            "        \"arena\": 6\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28be8e458e0f00b3525f\",\n" +
            "        \"idName\": \"wooden-chest-7\",\n" +
            "        \"name\": \"Wooden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 240,\n" +
            "            \"gemCost\": 24\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 58,\n" +
            "            \"max\": 73\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 9,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 7\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28cd8e458e0f00b35260\",\n" +
            "        \"idName\": \"silver-chest-7\",\n" +
            "        \"name\": \"Silver Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 18,\n" +
            "            \"time\": 180\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 46,\n" +
            "            \"max\": 58\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 9,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 7\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28df8e458e0f00b35261\",\n" +
            "        \"idName\": \"golden-chest-7\",\n" +
            "        \"name\": \"Golden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 48,\n" +
            "            \"time\": 480\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 160,\n" +
            "            \"max\": 189\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 29,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 2\n" +
            "        },\n" +
            "        \"arena\": 7\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28eb8e458e0f00b35262\",\n" +
            "        \"idName\": \"crown-chest-7\",\n" +
            "        \"name\": \"Crown Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 144,\n" +
            "            \"time\": 1440\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 377,\n" +
            "            \"max\": 493\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 58,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 5\n" +
            "        },\n" +
            "        \"arena\": 7\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f28fa8e458e0f00b35263\",\n" +
            "        \"idName\": \"magical-chest-7\",\n" +
            "        \"name\": \"Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 700,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 464,\n" +
            "            \"max\": 580\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 87,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 2,\n" +
            "            \"minRare\": 17\n" +
            "        },\n" +
            "        \"arena\": 7\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f29148e458e0f00b35264\",\n" +
            "        \"idName\": \"giant-chest-7\",\n" +
            "        \"name\": \"Giant Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 410,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 1247,\n" +
            "            \"max\": 1537\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 232,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 23\n" +
            "        },\n" +
            "        \"arena\": 7\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f29298e458e0f00b35265\",\n" +
            "        \"idName\": \"super-magical-chest-7\",\n" +
            "        \"name\": \"Super Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 3700,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 2784,\n" +
            "            \"max\": 3480\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 522,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 17,\n" +
            "            \"minRare\": 104\n" +
            "        },\n" +
            "        \"arena\": 7\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f29578e458e0f00b35267\",\n" +
            "        \"idName\": \"wooden-chest-9\",\n" +
            "        \"name\": \"Wooden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 240,\n" +
            "            \"gemCost\": 24\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 76,\n" +
            "            \"max\": 95\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 11,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 1\n" +
            "        },\n" +
            "        \"arena\": 9\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f296c8e458e0f00b35268\",\n" +
            "        \"idName\": \"silver-chest-9\",\n" +
            "        \"name\": \"Silver Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 180,\n" +
            "            \"gemCost\": 18\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 61,\n" +
            "            \"max\": 76\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 11,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 9\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f29788e458e0f00b35269\",\n" +
            "        \"idName\": \"golden-chest-9\",\n" +
            "        \"name\": \"Golden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 48,\n" +
            "            \"time\": 480\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 209,\n" +
            "            \"max\": 247\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 38,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 3\n" +
            "        },\n" +
            "        \"arena\": 9\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f29858e458e0f00b3526a\",\n" +
            "        \"idName\": \"crown-chest-9\",\n" +
            "        \"name\": \"Crown Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 144,\n" +
            "            \"time\": 1440\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 494,\n" +
            "            \"max\": 646\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 76,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 7\n" +
            "        },\n" +
            "        \"arena\": 9\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f29948e458e0f00b3526b\",\n" +
            "        \"idName\": \"magical-chest-9\",\n" +
            "        \"name\": \"Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 800,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 608,\n" +
            "            \"max\": 760\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 114,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 3,\n" +
            "            \"minRare\": 22\n" +
            "        },\n" +
            "        \"arena\": 9\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f29aa8e458e0f00b3526c\",\n" +
            "        \"idName\": \"giant-chest-9\",\n" +
            "        \"name\": \"Giant Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 490,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 1634,\n" +
            "            \"max\": 2014\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 304,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 30\n" +
            "        },\n" +
            "        \"arena\": 9\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"574f29bf8e458e0f00b3526d\",\n" +
            "        \"idName\": \"super-magical-chest-9\",\n" +
            "        \"name\": \"Super Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 4600,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 3648,\n" +
            "            \"max\": 4560\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 684,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 22,\n" +
            "            \"minRare\": 136\n" +
            "        },\n" +
            "        \"arena\": 9\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"577a61d4a5d6aa0f00244339\",\n" +
            "        \"idName\": \"wooden-chest-8\",\n" +
            "        \"name\": \"Wooden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 240,\n" +
            "            \"gemCost\": 24\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 70,\n" +
            "            \"max\": 80\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 10,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 1\n" +
            "        },\n" +
            "        \"arena\": 8\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"577a6203a5d6aa0f0024433a\",\n" +
            "        \"idName\": \"silver-chest-8\",\n" +
            "        \"name\": \"Silver Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 180,\n" +
            "            \"gemCost\": 18\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 50,\n" +
            "            \"max\": 70\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 10,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 0\n" +
            "        },\n" +
            "        \"arena\": 8\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"577a622ea5d6aa0f0024433b\",\n" +
            "        \"idName\": \"golden-chest-8\",\n" +
            "        \"name\": \"Golden Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"time\": 480,\n" +
            "            \"gemCost\": 48\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 160,\n" +
            "            \"max\": 224\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 32,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 3\n" +
            "        },\n" +
            "        \"arena\": 8\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"577a624aa5d6aa0f0024433c\",\n" +
            "        \"idName\": \"crown-chest-8\",\n" +
            "        \"name\": \"Crown Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 144,\n" +
            "            \"time\": 1440\n" +
            "        },\n" +
            "        \"gemCost\": 0,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 448,\n" +
            "            \"max\": 512\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 64,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 6\n" +
            "        },\n" +
            "        \"arena\": 8\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"577a6279a5d6aa0f0024433d\",\n" +
            "        \"idName\": \"magical-chest-8\",\n" +
            "        \"name\": \"Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 700,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 480,\n" +
            "            \"max\": 672\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 96,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 3,\n" +
            "            \"minRare\": 19\n" +
            "        },\n" +
            "        \"arena\": 8\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"577a628fa5d6aa0f0024433e\",\n" +
            "        \"idName\": \"giant-chest-8\",\n" +
            "        \"name\": \"Giant Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 440,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 1280,\n" +
            "            \"max\": 1792\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 256,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 0,\n" +
            "            \"minRare\": 25\n" +
            "        },\n" +
            "        \"arena\": 8\n" +
            "    },\n" +
            "    {\n" +
            "        \"_id\": \"577a629fa5d6aa0f0024433f\",\n" +
            "        \"idName\": \"super-magical-chest-8\",\n" +
            "        \"name\": \"Super Magical Chest\",\n" +
            "        \"__v\": 0,\n" +
            "        \"unlock\": {\n" +
            "            \"gemCost\": 72,\n" +
            "            \"time\": 720\n" +
            "        },\n" +
            "        \"gemCost\": 4000,\n" +
            "        \"gold\": {\n" +
            "            \"min\": 2880,\n" +
            "            \"max\": 4032\n" +
            "        },\n" +
            "        \"cards\": {\n" +
            "            \"number\": 576,\n" +
            "            \"minLegendary\": 0,\n" +
            "            \"minEpic\": 19,\n" +
            "            \"minRare\": 115\n" +
            "        },\n" +
            "        \"arena\": 8\n" +
            "    }\n" +
            "]";
    /**
     * Rebuilds chests for one arena. pos is compared with each object's arena field, so it is a
     * one-based arena number: the listener passes its spinner position plus one and onCreateView
     * passes the literal 2. A value that matches no object, such as 0 or 10, leaves the list empty
     * after the clear. A missing key, or a value that getInt or getString cannot read, throws
     * JSONException out to the caller.
     */
    private void loadcards(int pos) throws JSONException {
        // The full string is parsed on every call, before anything is changed. A syntax error here
        // throws before the clear below, so in that case the list keeps its previous contents and
        // the adapter is not notified.
        JSONArray jsonArray=new JSONArray(json);
        // The list is reused, not replaced, so the adapter keeps working on the same instance.
        // Clearing first means rows from the previous arena never mix with the new ones, even when
        // the same arena is chosen twice.
        chests.clear();
        // The adapter is told about the emptied list at once. If a later read in the loop throws,
        // the adapter has already been told of the cleared state and of any chests added since,
        // rather than still holding rows from the old arena.
        adapter.notifyDataSetChanged();
        // Scans every object of the table in text order: 63 objects, seven per arena. Because the
        // test is on the arena field and not on position, where an arena's block sits in the
        // string does not matter; the arena 8 objects sit at the very end of the string and are
        // still found.
        for(int i=0;i<jsonArray.length();i++){
            // Each element is written back to text with toString and parsed again into a new
            // JSONObject, and the reads below use that new object. An element that was not a JSON
            // object would make this constructor throw JSONException.
            JSONObject object=new JSONObject(jsonArray.get(i).toString());
            // arena is read from every object, matching or not, so every element needs a numeric
            // arena value; the other keys are read only for matching objects. Example: for pos 3
            // the first 14 objects (arenas 1 and 2) fail this test, and the next seven,
            // wooden-chest-3 through super-magical-chest-3, each become a Chest.
            if(pos==object.getInt("arena")){
                // A new Chest is made for each matching object, so no entry is shared between
                // calls or between arenas, and clearing the list drops the old ones entirely.
                Chest chest=new Chest();
                // Titles repeat across arenas: Wooden Chest appears once in every arena block, so
                // the title alone does not tell entries from different arenas apart; within one
                // arena, the seven titles are all different.
                chest.setTitle(object.getString("name"));
                // The image value is the display name plus .png, spaces and capitals kept, so
                // Super Magical Chest yields "Super Magical Chest.png". Chests with the same name
                // get the same image string in every arena.
                chest.setImage(object.getString("name")+".png");
                // The arena number is read again and prefixed, giving text such as "Arena: 3"; it
                // always equals pos here because of the test above.
                chest.setArena("Arena: "+object.getInt("arena"));
                // The unlock cost is unlock.gemCost, not the top-level gemCost (the shop price):
                // wooden-chest-1 shows "24 gems" and magical-chest-1 "72 gems".
                chest.setGemunlockcost(object.getJSONObject("unlock").getInt("gemCost")+" gems");
                // jsonobject is reused for three nested objects in turn: cards, then gold, then
                // unlock. Each group of reads has to stay after the assignment that points
                // jsonobject at its own object. Otherwise the reads would look in the wrong
                // object, for example min inside cards, and throw JSONException for the missing
                // key.
                JSONObject jsonobject=object.getJSONObject("cards");
                // Counts are turned into text with + "". For super-magical-chest-8 this gives
                // minEpic "19", and the next lines give minLegendary "0", minRare "115" and
                // totalcards "576".
                chest.setMinepic(jsonobject.getInt("minEpic") + "");
                // minLegendary is 0 in every object of the table, so with the current data this
                // always yields "0".
                chest.setMinleg(jsonobject.getInt("minLegendary")+"");
                // For the same chest type minRare grows with the arena: golden-chest-1 has 1 and
                // golden-chest-9 has 3. Wooden and Silver chests have 0 in most arenas, so those
                // rows usually show "0".
                chest.setMinrare(jsonobject.getInt("minRare")+"");
                // number is read from cards like the minimums above; for example wooden-chest-1
                // gives "3" and wooden-chest-8 gives "10".
                chest.setTotalcards(jsonobject.getInt("number")+"");
                // Switches jsonobject to the gold object; min and max are then joined with a
                // hyphen and no spaces.
                jsonobject=object.getJSONObject("gold");
                // Example: wooden-chest-1 has min 20 and max 25, so the text is "20-25";
                // giant-chest-8 gives "1280-1792". Neither value is checked, so a min above max
                // would be shown as it stands.
                chest.setTotalgold(jsonobject.getInt("min") + "-" + jsonobject.getInt("max"));
                // Switches jsonobject to unlock for the time read below. Dividing by 60 is integer
                // division, so a time that is not a multiple of 60 would lose its remainder (90
                // would show 1). Every time in this table (180, 240, 480, 720 or 1440) divides
                // evenly. The text has no space before hours: crown-chest-1, with 1440, gives
                // "Unlock Time: 24hours", and silver-chest-1, with 180, gives "Unlock Time:
                // 3hours".
                jsonobject=object.getJSONObject("unlock");
                // unlock time is stored in minutes
                chest.setUnlocktime("Unlock Time: "+jsonobject.getInt("time")/60+"hours");
                // Chests are added in the order they match, which is text order within the arena's
                // block, so the list always runs from Wooden Chest to Super Magical Chest.
                chests.add(chest);
                // notifyDataSetChanged runs once for every chest added, so a full arena load sends
                // eight notifications: one after the clear and seven here. Each one tells the
                // adapter that the whole data set has changed, not just the one row that was
                // added.
                adapter.notifyDataSetChanged();
            }
        }

    }
}
