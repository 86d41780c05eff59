/*
 * Checks /distort wand destroy for a player who is offline: the removal is queued under the
 * remover and done when the target next joins, and the result reaches the remover at once if
 * online, or as mail read on their next join.
 */
package io.github.fenmevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RemovalTest extends ServerTest {

    static final String GONE = "\u00A73You Have Removed The Distortion Item From The Player \u00A73";

    @BeforeAll
    static void setUp() throws Exception {
        start();
    }

    /** The remover gives each target a wand; the target leaves, and the remover queues the removal. */
    static void queue(String remover, String... targets) {
        run("join " + remover + " op");
        for (String target : targets) {
            List<String> said = run("join " + target, remover + " /distort wand " + target, "tick 40", "quit " + target,
                    remover + " /distort wand destroy " + target);
            assertEquals("[" + remover + "] \u00A7cThe Player \u00A73" + target
                    + "\u00A7c Was Not Found, But The Item Will Be Removed When They Join", said.get(said.size() - 1));
        }
    }

    @Test
    void aQueuedRemovalIsDoneWhenTheTargetJoins() {
        queue("ray", "tia");
        List<String> said = run("join tia", "tick 40");
        assertTrue(said.contains("[tia] \u00A76The Distortion Wand Was Taken By ray\u00A76, Sorry For The Inconvenience!!!"), said.toString());
        assertTrue(said.contains("[ray] " + GONE + "tia"), said.toString());
        assertTrue(show("tia").endsWith("holds []"));
    }

    @Test
    void anOfflineRemoverReadsTheResultAsMail() {
        queue("mo", "tod");
        run("quit mo", "join tod", "tick 40");
        assertTrue(show("tod").endsWith("holds []"));
        // The mail is printed right after the remover's join line, followed by one closing line.
        assertEquals(Arrays.asList("mo joined", "[mo] " + GONE + "tod", "[mo] \u00A73All Distortion Messages Read"), run("join mo op", "tick 40"));
    }

    @Test
    void everyTargetOfEveryRemoverLosesTheWandAndEveryResultIsRead() {
        queue("ada", "bea", "cy");
        queue("dov", "eli");
        run("quit ada");
        // dov is online, so his result for eli is printed at once, while ada's results wait as
        // mail.
        assertTrue(run("join eli", "join cy", "join bea", "tick 40").contains("[dov] " + GONE + "eli"));
        for (String target : new String[] {"bea", "cy", "eli"}) {
            assertTrue(show(target).endsWith("holds []"), target);
        }
        // ada's mail lists cy before bea, the order in which the targets joined, not the order in
        // which they were queued.
        assertEquals(Arrays.asList("ada joined", "[ada] " + GONE + "cy", "[ada] " + GONE + "bea", "[ada] \u00A73All Distortion Messages Read"),
                run("join ada op", "tick 40"));
    }

    @Test
    void aNameNeverSeenIsReportedNotQueued() {
        run("join ida op", "tick 40");
        // A name no player has used gets the shorter message, without the promise to remove the
        // wand later.
        assertEquals(Arrays.asList("[ida] \u00A7cThe Player \u00A73nobody\u00A7c Was Not Found"), run("ida /distort wand destroy nobody"));
    }

    @Test
    void aTargetWithoutAWandEndsTheEntryWithOneMessage() {
        run("join gia op", "join hux", "tick 40", "quit hux", "gia /distort wand destroy hux");
        // hux had no wand, so his join gives gia one message; his second join prints only the join
        // line, so the entry was dropped.
        assertEquals(Arrays.asList("hux joined", "[gia] \u00A73This Player Does Not Have A Distortion Wand", "hux left the game", "hux joined"),
                run("join hux", "tick 40", "quit hux", "join hux", "tick 40"));
    }
}
