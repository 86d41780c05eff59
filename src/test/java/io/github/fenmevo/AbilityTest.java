/*
 * Checks the wand's ability through typed lines: a left click launches the player along their
 * facing and starts a cool-down and a saved position that expires, other players in range are
 * hurt, a right click returns to the saved position, and a picked-up wand is removed.
 */
package io.github.fenmevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AbilityTest extends ServerTest {

    @BeforeAll
    static void setUp() throws Exception {
        start();
    }

    /** Joins an operator with the wand and the ability toggled on, standing at x y z facing +X. */
    static void armed(String name, int x, int y, int z) {
        run("join " + name + " op", name + " /distort wand", name + " /distort", name + " tp " + x + " " + y + " " + z + " 1 0 0");
    }

    @Test
    void leftClickLaunchesFlatThenCoolsDown() {
        armed("abe", 0, 64, 0);
        // Facing (1,1,0) normalises to about (0.707, 0.707, 0); the expected x of 3.54 is the
        // configured distance 5 × 0.707, and y stays 64, so only the horizontal part of the facing
        // moves the player.
        run("abe tp 0 64 0 1 1 0", "abe left", "tick 1");
        assertTrue(show("abe").startsWith("abe at 3.54 64.00 0.00"));
        assertEquals(Arrays.asList("[abe] \u00A73On Cool Down For (\u00A767\u00A73)"), run("abe left"));
    }

    @Test
    void leftClickHurtsEveryoneInRangeAndTheSavedPositionExpires() {
        armed("kim", 0, 64, 100);
        // From kim's start at x 0, lee is 6 blocks away, max about 5.4 and ned 20; kim lands at x
        // 5, which is 1 block from lee and 2 from max.
        run("join ned", "ned tp 20 64 100", "join lee", "lee tp 6 64 100", "join max", "max tp 5 64 102");
        List<String> said = run("kim left", "tick 6");
        assertTrue(said.containsAll(Arrays.asList("[kim] lee", "[kim] max")), said.toString());
        assertTrue(show("lee").contains("health 15.5") && show("max").contains("health 15.5"));
        assertTrue(show("ned").contains("health 20.0"));
        // Counting the 6 ticks above, 119 ticks after the click give no expiry message and the
        // 120th does.
        assertFalse(run("tick 113").contains("[kim] \u00A7eSaved Location Expired"));
        assertTrue(run("tick 1").contains("[kim] \u00A7eSaved Location Expired"));
    }

    @Test
    void rightClickReturnsAndTheCooldownStillEnds() {
        armed("pat", 0, 64, 200);
        run("pat left", "tick 1", "pat right");
        assertTrue(show("pat").startsWith("pat at 0.00 64.00 200.00"));
        assertFalse(run("tick 160").contains("[pat] \u00A7eSaved Location Expired"));
        run("pat left", "tick 1");
        assertTrue(show("pat").startsWith("pat at 5.00 64.00 200.00"));
    }

    @Test
    void aSecondSaveIsKeptForItsOwnTime() {
        armed("ria", 0, 64, 300);
        run("ria left", "tick 60", "ria left");
        // This is 130 ticks after the first save, past the 120 at which a save expired above, yet
        // nothing expires, since the second save is only 70 ticks old.
        assertFalse(run("tick 70").contains("[ria] \u00A7eSaved Location Expired"));
        run("ria tp 9 64 300", "ria right");
        assertTrue(show("ria").startsWith("ria at 5.00 64.00 300.00"));
    }

    @Test
    void aPickedUpWandIsRemovedAndOtherItemsArePickedUp() {
        run("join quin op", "quin /distort wand", "quin drop", "quin pickup");
        assertTrue(show("quin").endsWith("holds []"));
        assertTrue(server.player("quin").getWorld().getEntities().stream().noneMatch(entity -> entity instanceof Item));
        // A plain blaze rod, the wand's material without its name, goes through the same drop and
        // pickup and is kept.
        server.player("quin").getInventory().addItem(new ItemStack(Material.BLAZE_ROD, 1));
        run("quin drop", "quin pickup");
        assertTrue(show("quin").endsWith("holds [1 BLAZE_ROD]"));
    }
}
