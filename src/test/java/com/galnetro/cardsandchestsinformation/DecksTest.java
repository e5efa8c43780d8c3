/*
 * Robolectric tests for the Decks screen and the screens it opens: the admin and user deck lists,
 * liking, reading and posting comments, and the deck builder. Each test starts from freshDatabase
 * and opens Decks through the home menu's decks tile, then drives the views with tap and reads
 * what the database holds with stored. Expected numbers follow the seeded data: two admin decks,
 * two user decks and twelve cards.
 */
package com.galnetro.cardsandchestsinformation;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.galnetro.cardsandchestsinformation.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DecksTest {
    /**
     * Key of the most-liked seeded user deck; tests build the paths to its likes and commentcount
     * from it.
     */
    static final String CHEAP_CYCLE = "3f1b6c1e-0d4a-4c2e-9a57-5a1f2b7e8c01";
    Decks decks;

    @Before
    public void setUp() throws Exception {
        freshDatabase();
        HomeScreen home = start(HomeScreen.class);
        tap(home.decks);
        decks = (Decks) next(home);
    }

    private ListView adminDecks() {
        return (ListView) page(decks, DecksList.class).getView().findViewById(R.id.decklist);
    }

    private ListView userDecks() {
        ((ViewPager) decks.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        return (ListView) page(decks, UserDeckslist.class).getView().findViewById(R.id.decklist);
    }

    /**
     * Reads a path once. The callback writes into a one-slot array because an anonymous class can
     * only capture effectively final locals, and idle is called so the callback can run before the
     * slot is read; a path with no data yields null.
     */
    private static Object stored(String path) {
        final Object[] value = new Object[1];
        db(path).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    @Test
    public void adminDecksShowNewestFirstAndALikeRaisesTheCount() {
        ListView list = adminDecks();
        assertEquals(2, list.getAdapter().getCount());
        View newest = row(list, 0);
        assertEquals("Siege", text(newest, R.id.title));
        assertEquals("2 likes", text(newest, R.id.totallikes));
        assertEquals("0 comments", text(newest, R.id.commentscount));
        // Admin deck2 is the newest and sits at row 0; its average is shown with the "Avg:"
        // prefix.
        assertEquals("Avg:3.5", text(newest, R.id.avgcost));
        tap(newest.findViewById(R.id.like));
        // Admin deck likes are stored as the string "3", matching DeckView's string likes field.
        assertEquals("3", stored("NewDecks/deck2/likes"));
        assertEquals("3 likes", text(row(list, 0), R.id.totallikes));
        assertEquals("Giant Push", text(row(list, 1), R.id.title));
    }

    @Test
    public void userDecksShowMostLikedFirstAndALikeRaisesTheCount() {
        ListView list = userDecks();
        View mostLiked = row(list, 0);
        assertEquals("Deck Posted by : Alex", text(mostLiked, R.id.name));
        assertEquals("7 likes", text(mostLiked, R.id.totallikes));
        assertEquals("1 comments", text(mostLiked, R.id.commentscount));
        tap(mostLiked.findViewById(R.id.like));
        // User deck likes are stored as a number and come back as a Long: 7 becomes 8.
        assertEquals(8L, stored("UserDecks/" + CHEAP_CYCLE + "/likes"));
        assertEquals("8 likes", text(row(list, 0), R.id.totallikes));
        assertEquals("Cheap Cycle", text(row(list, 0), R.id.title));
    }

    @Test
    public void commentsOfAUserDeckShowAndAPostedOneIsStored() throws Exception {
        ListView list = userDecks();
        tap(row(list, 0).findViewById(R.id.showcomments));
        SeeComments comments = (SeeComments) next(decks);
        // The seeded deck has one comment, by Lee.
        assertEquals(java.util.Arrays.asList("Lee", "Nice one!"), texts(row(comments.listView, 0)));

        tap(comments.findViewById(R.id.postcomment));
        Dialog form = dialog();
        ((EditText) form.findViewById(R.id.name)).setText("Robin");
        ((EditText) form.findViewById(R.id.commentdescription)).setText("Good against air.");
        tap(form.findViewById(R.id.sendcomment));
        // A valid comment closes the comments screen and raises the stored count from 1 to 2.
        assertTrue(comments.isFinishing());
        assertEquals(2L, stored("UserDecks/" + CHEAP_CYCLE + "/commentcount"));

        // Reopening the comments shows both entries, and the deck row's count updates to 2.
        tap(row(list, 0).findViewById(R.id.showcomments));
        ListView again = ((SeeComments) next(decks)).listView;
        assertEquals(2, again.getAdapter().getCount());
        assertEquals("2 comments", text(row(list, 0), R.id.commentscount));
    }

    @Test
    public void commentOnAnAdminDeckGoesToThatDeck() throws Exception {
        tap(row(adminDecks(), 0).findViewById(R.id.showcomments));
        SeeComments comments = (SeeComments) next(decks);
        // The admin deck has no comments yet, so the comments list is given no adapter at all.
        assertNull(comments.listView.getAdapter());
        tap(comments.findViewById(R.id.postcomment));
        Dialog form = dialog();
        ((EditText) form.findViewById(R.id.name)).setText("Robin");
        ((EditText) form.findViewById(R.id.commentdescription)).setText("First!");
        tap(form.findViewById(R.id.sendcomment));
        // The comment is stored under the commenter's name as its key, and commentcount starts at
        // 1.
        assertEquals("First!", stored("NewDecks/deck2/comments/Robin"));
        assertEquals(1L, stored("NewDecks/deck2/commentcount"));
    }

    @Test
    public void commentFormRefusesAnEmptyNameOrComment() throws Exception {
        tap(row(adminDecks(), 1).findViewById(R.id.showcomments));
        SeeComments comments = (SeeComments) next(decks);
        tap(comments.findViewById(R.id.postcomment));
        Dialog form = dialog();
        EditText name = (EditText) form.findViewById(R.id.name);
        EditText comment = (EditText) form.findViewById(R.id.commentdescription);
        name.setText("R.J.");
        comment.setText("Text");
        tap(form.findViewById(R.id.sendcomment));
        assertEquals("Invalid", name.getError().toString());
        name.setText("Sam");
        tap(form.findViewById(R.id.sendcomment));
        assertEquals("Name already used", name.getError().toString());
        name.setText("  ");
        tap(form.findViewById(R.id.sendcomment));
        assertEquals("Invalid", name.getError().toString());
        name.setText("Robin");
        comment.setText("");
        tap(form.findViewById(R.id.sendcomment));
        assertEquals("Invalid", comment.getError().toString());
        assertFalse(comments.isFinishing());
        assertEquals(java.util.Collections.singletonMap("Sam", "Works well in arena 3."), stored("NewDecks/deck1/comments"));
    }

    private PostDeck deckBuilder() throws Exception {
        tap(decks.findViewById(R.id.postdeck));
        return (PostDeck) next(decks);
    }

    /** Picks the first card the slot's dialog offers, and returns what it offered. */
    private static int pickFirst(View slot) {
        tap(slot);
        AlertDialog choose = (AlertDialog) dialog();
        // The count is read before the click, while the dialog still offers every remaining card.
        int offered = choose.getListView().getAdapter().getCount();
        choose.getListView().performItemClick(null, 0, 0);
        idle();
        return offered;
    }

    @Test
    public void deckBuilderPostsAFullDeckThatShowsInTheUserDecks() throws Exception {
        // Clears the seeded user decks; the new deck has 0 likes and would otherwise sort below
        // the seeded ones in a most-liked-first list.
        db("UserDecks").setValue(null);
        PostDeck builder = deckBuilder();
        View[] slots = {builder.card1, builder.card2, builder.card3, builder.card4, builder.card5, builder.card6, builder.card7, builder.card8};
        for (int i = 0; i < 8; i++) {
            // Each pick removes that card from later offers: slot 1 offers all 12 cards and slot 8
            // offers 12 - 7 = 5.
            assertEquals(12 - i, pickFirst(slots[i]));
        }
        // Archers, Arrows, Baby Dragon, Cannon, Fireball, Freeze, Giant, Knight: 29 / 8.
        assertEquals("3.625", builder.avg.getText().toString());
        ((EditText) builder.findViewById(R.id.name)).setText("Sam");
        ((EditText) builder.findViewById(R.id.title)).setText("Mixed");
        ((EditText) builder.findViewById(R.id.description)).setText("A bit of everything.");
        // A complete deck with every field filled closes the builder and shows a success toast.
        tap(builder.findViewById(R.id.submitdeck));
        assertTrue(builder.isFinishing());
        assertEquals("Deck posted Successfully", ShadowToast.getTextOfLatestToast());

        View posted = row(userDecks(), 0);
        assertEquals("Deck Posted by : Sam", text(posted, R.id.name));
        assertEquals("Mixed", text(posted, R.id.title));
        assertEquals("Avg:3.625", text(posted, R.id.avgcost));
        assertEquals("0 likes", text(posted, R.id.totallikes));
    }

    @Test
    public void aClosedDeckBuilderNoLongerWatchesTheCards() {
        // The builder is fully torn down before a card is added; its allcards must stay at the 12
        // it loaded, showing it stopped listening.
        PostDeck builder = Robolectric.buildActivity(PostDeck.class).setup().pause().stop().destroy().get();
        idle();
        db("Cards/Zap").setValue(card("Zap", "Epic"));
        idle();
        assertEquals(12, builder.allcards.size());
    }

    @Test
    public void deckBuilderRefusesAnEmptySlotOrField() throws Exception {
        PostDeck builder = deckBuilder();
        // Only seven of the eight slots are filled.
        View[] slots = {builder.card1, builder.card2, builder.card3, builder.card4, builder.card5, builder.card6, builder.card7};
        for (View slot : slots) pickFirst(slot);
        // The average always divides by the eight slots: 26 / 8.
        assertEquals("3.25", builder.avg.getText().toString());
        // The missing slot is reported before any text field is checked.
        tap(builder.findViewById(R.id.submitdeck));
        assertEquals("Kindly select all 8 cards", ShadowToast.getTextOfLatestToast());

        pickFirst(builder.card8);
        EditText name = (EditText) builder.findViewById(R.id.name);
        EditText title = (EditText) builder.findViewById(R.id.title);
        EditText description = (EditText) builder.findViewById(R.id.description);
        // Fields are checked one per tap, in the order name, title, description.
        tap(builder.findViewById(R.id.submitdeck));
        assertEquals("Invalid", name.getError().toString());
        name.setText("Sam");
        tap(builder.findViewById(R.id.submitdeck));
        assertEquals("Invalid", title.getError().toString());
        title.setText("Mixed");
        tap(builder.findViewById(R.id.submitdeck));
        assertEquals("Invalid", description.getError().toString());
        assertFalse(builder.isFinishing());
        // No refused submit writes a deck: only the two seeded user decks remain.
        assertEquals(2, ((Map<?, ?>) stored("UserDecks")).size());
    }
}
