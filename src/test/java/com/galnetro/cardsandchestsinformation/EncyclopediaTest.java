/*
 * Robolectric tests for the encyclopedia screen that MainActivity builds: the cards page and its
 * type spinner, the chests page for a chosen arena, and the player levels page. setUp opens the
 * screen from the home menu's encyclopedia tile over a fresh seeded database. The counts asserted
 * follow that data: twelve cards, of which three are epic, four spells and five troops, seven
 * chests in arena 3 and three player levels.
 */
package com.galnetro.cardsandchestsinformation;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.galnetro.cardsandchestsinformation.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class EncyclopediaTest {
    MainActivity encyclopedia;

    @Before
    public void setUp() throws Exception {
        freshDatabase();
        HomeScreen home = start(HomeScreen.class);
        tap(home.enclopedia);
        encyclopedia = (MainActivity) next(home);
    }

    @Test
    public void cardsPageListsTheCardsAndFiltersByRarity() {
        CardsFragment cards = page(encyclopedia, CardsFragment.class);
        assertEquals(12, cards.list.getAdapter().getCount());
        // Knight is at index 7, the eighth card, as in the order the deck builder offers the
        // cards.
        View knight = row(cards.list, 7);
        assertEquals("Knight", text(knight, R.id.title));
        assertEquals("Elixir:3", text(knight, R.id.elixer));
        assertEquals("Common", text(knight, R.id.cardtype));

        ((Spinner) cards.getView().findViewById(R.id.choosecardtype)).setSelection(3);
        idle();
        // Spinner position 3 selects Epic, leaving the three epic cards.
        assertEquals(3, cards.list.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("Epic", text(row(cards.list, i), R.id.cardtype));
        }
    }

    @Test
    public void listsThatAreReplacedOrLeftStopListeningAndCloseTheirDialogs() {
        CardsFragment cards = page(encyclopedia, CardsFragment.class);
        ListAdapter all = cards.list.getAdapter();
        ((Spinner) cards.getView().findViewById(R.id.choosecardtype)).setSelection(3);
        idle();
        ListAdapter epic = cards.list.getAdapter();
        // Paging to the player levels drops the cards' view, and paging back before the levels
        // arrive drops theirs.
        ViewPager pager = (ViewPager) encyclopedia.findViewById(R.id.viewpager);
        // Passing false switches pages at once, with no scroll animation.
        pager.setCurrentItem(2, false);
        PlayersInfo players = page(encyclopedia, PlayersInfo.class);
        ListAdapter levels = ((ListView) players.getView().findViewById(R.id.cardslist)).getAdapter();
        pager.setCurrentItem(0, false);
        assertFalse(players.dialog.isShowing());
        idle();
        db("Cards/Zap").setValue(card("Zap", "Epic"));
        db("Players/level4/title").setValue("Level 4");
        idle();
        assertEquals(12, all.getCount());
        assertEquals(3, epic.getCount());
        assertEquals(3, levels.getCount());
    }

    @Test
    public void chestsPageShowsTheChosenArenasChestsWithImages() {
        ChestsInfo chests = page(encyclopedia, ChestsInfo.class);
        ((Spinner) chests.getView().findViewById(R.id.choosecardtype)).setSelection(2);
        // Spinner position 2 corresponds to arena 3, as the first row's arena label shows.
        idle();
        RecyclerView list = (RecyclerView) chests.getView().findViewById(R.id.cardslist);
        assertEquals(7, list.getAdapter().getItemCount());
        ChestInfoAdaptere.MyViewHolder wooden = (ChestInfoAdaptere.MyViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Wooden Chest", wooden.title.getText().toString());
        assertEquals("Arena: 3", wooden.arena.getText().toString());
        // The chest's image view must have a drawable set.
        assertNotNull(wooden.image.getDrawable());
        assertFalse(encyclopedia.isFinishing());
    }

    @Test
    public void playerPageListsThePlayerLevels() {
        ((ViewPager) encyclopedia.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        ListView list = (ListView) page(encyclopedia, PlayersInfo.class).getView().findViewById(R.id.cardslist);
        assertEquals(3, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("Level 1", text(first, R.id.title));
        assertEquals("Level:1", text(first, R.id.level));
        assertEquals("Max Exp:20", text(first, R.id.maxexp));
    }

    @Test
    public void typeLabelsFilterOnTheStoredSingularTypeAndAllShowsEveryCard() {
        CardsFragment cards = page(encyclopedia, CardsFragment.class);
        Spinner spinner = (Spinner) cards.getView().findViewById(R.id.choosecardtype);
        spinner.setSelection(5);
        idle();
        assertEquals(4, cards.list.getAdapter().getCount());
        assertEquals("Spell", text(row(cards.list, 0), R.id.trooptype));
        spinner.setSelection(7);
        idle();
        assertEquals(5, cards.list.getAdapter().getCount());
        assertEquals("Troop", text(row(cards.list, 4), R.id.trooptype));
        spinner.setSelection(0);
        idle();
        assertEquals(12, cards.list.getAdapter().getCount());
    }

    @Test
    public void chestFiguresOfArenaOneComeFromTheirOwnBlocks() {
        // Before any selection the chests list holds arena 1, with the wooden chest at index 0 and
        // the magical chest at index 4.
        ChestsInfo chests = page(encyclopedia, ChestsInfo.class);
        Chest wooden = chests.chests.get(0);
        assertEquals("Arena: 1", wooden.getArena());
        assertEquals("24 gems", wooden.getGemunlockcost());
        assertEquals("20-25", wooden.getTotalgold());
        assertEquals("Unlock Time: 4hours", wooden.getUnlocktime());
        assertEquals("3", wooden.getTotalcards());
        Chest magical = chests.chests.get(4);
        assertEquals("Magical Chest", magical.getTitle());
        assertEquals("72 gems", magical.getGemunlockcost());
        assertEquals("1", magical.getMinepic());
        assertEquals("6", magical.getMinrare());
    }
}
