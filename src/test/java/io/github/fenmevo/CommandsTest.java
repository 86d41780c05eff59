/*
 * Checks the /distort command: toggling the ability, help, disabling and enabling handouts, giving
 * and destroying the wand for oneself or another online player, and refusals for a player who is
 * not an operator. Each join prints "NAME joined" first, so asserted indices count from that line.
 */
package io.github.fenmevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

    /**
     * The default display name '&1Distortion', with the ampersand turned into the section sign.
     */
    static final String WAND = "holds [1 BLAZE_ROD \u00A71Distortion]";

    @BeforeAll
    static void setUp() throws Exception {
        start();
    }

    @Test
    void toggleTurnsTheWandOnAndOff() {
        // The wand alone does nothing: the click leaves tom at the join position until /distort
        // turns the ability on.
        run("join tom op", "tom /distort wand", "tom left", "tick 1");
        assertTrue(show("tom").startsWith("tom at 0.00 64.00 0.00"));
        run("tom /distort", "tom left", "tick 1");
        assertTrue(show("tom").startsWith("tom at 5.00 64.00 0.00"));
        // Toggling off prints nothing, and the later click neither prints nor moves tom.
        assertEquals(Arrays.asList(), run("tom /distort", "tom left", "tick 1"));
        assertTrue(show("tom").startsWith("tom at 5.00 64.00 0.00"));
    }

    @Test
    void helpIsShown() {
        List<String> said = run("join una op", "una /distort help");
        // Index 1 is the help's first line, and the destroy usage with a player argument must be
        // listed in it.
        assertTrue(said.get(1).startsWith("[una] \u00A78-----") && said.get(1).contains("/distort wand destroy <player>"), said.get(1));
    }

    @Test
    void disabledGivesNoWandUntilEnabled() {
        // While disabled, the wand request gives no item; /distort enabled restores handouts.
        run("join dan op", "dan /distort disabled", "dan /distort wand");
        assertTrue(show("dan").endsWith("holds []"));
        run("dan /distort enabled", "dan /distort wand");
        assertTrue(show("dan").endsWith(WAND));
    }

    @Test
    void wandIsGivenOnce() {
        List<String> said = run("join gil op", "gil /distort wand", "gil /distort wand");
        assertTrue(said.get(1).contains("You Have Been Given The Distortion Wand"), said.get(1));
        // A second request while holding the wand is refused, and the inventory still holds one
        // wand.
        assertEquals("[gil] \u00A7aYou Already Have A Wand", said.get(2));
        assertTrue(show("gil").endsWith(WAND));
    }

    @Test
    void wandForAnotherPlayerNamesTheGiver() {
        List<String> said = run("join eve op", "join fay", "eve /distort wand fay");
        // The message goes to the receiver, fay, and names the giver, eve.
        assertEquals("[fay] \u00A76You Have Been Given The Distortion Wand eve\u00A76, Use Responsibly!!!", said.get(2));
        assertTrue(show("fay").endsWith(WAND));
    }

    @Test
    void wandDestroyTakesTheWand() {
        List<String> said = run("join gus op", "gus /distort wand", "gus /distort wand destroy", "gus /distort wand destroy");
        assertTrue(said.get(2).startsWith("[gus] \u00A7") && said.get(2).contains("The Distortion Wand"), said.get(2));
        assertEquals("[gus] \u00A73You Do Not Have A Distortion Wand", said.get(3));
        assertTrue(show("gus").endsWith("holds []"));
    }

    @Test
    void wandDestroyForAnOnlinePlayer() {
        List<String> said = run("join hal op", "join ivy", "hal /distort wand ivy", "hal /distort wand destroy ivy");
        assertTrue(said.get(3).startsWith("[ivy] "), said.get(3));
        assertEquals("[hal] \u00A73You Have Removed The Distortion Item From The Player \u00A73ivy", said.get(4));
        assertTrue(show("ivy").endsWith("holds []"));
    }

    @Test
    void aPlayerWhoIsNotAnOperatorIsRefused() {
        // Each refusal names the permission that command needs: distort.toggle for the toggle,
        // distort.destroy.other for another player's wand.
        List<String> said = run("join joe", "joe /distort", "joe /distort wand destroy ivy");
        assertEquals("[joe] \u00A73This Command Requires The Permissions \u00A78distort.toggle", said.get(1));
        assertEquals("[joe] \u00A73This Command Requires The Permissions \u00A78distort.destroy.other", said.get(2));
    }
}
