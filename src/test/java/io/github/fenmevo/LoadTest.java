/*
 * Checks a first start in an empty folder: the plug-in writes config.yml with its default values
 * and creates storage.yml, refuses /distort from the console, and hands out the configured wand.
 */
package io.github.fenmevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadTest extends ServerTest {

    @BeforeAll
    static void setUp() throws Exception {
        start();
    }

    @Test
    void loadsWithDefaultConfigAndStorage() throws Exception {
        File data = new File(folder, "plugins/Distortion");
        File config = new File(data, "config.yml");
        assertEquals("# Distortion -V1- Configuration", Files.readAllLines(config.toPath()).get(0));
        YamlConfiguration values = YamlConfiguration.loadConfiguration(config);
        assertEquals("BLAZE_ROD", values.getString("Distortion.Item.Material"));
        assertEquals(5.0, values.getDouble("Distortion.Ability.Distance"));
        assertEquals(3, values.getStringList("Distortion.Item.Receive.Messages").size());
        assertTrue(new File(data, "storage.yml").exists());

        // The console is not a player, so even the plain toggle is refused.
        assertEquals("[console] This Command Can Only Be Executed By A Player", run("console /distort").get(0));
    }

    @Test
    void firstStartGivesTheConfiguredWand() {
        List<String> said = run("join ann op", "ann /distort wand", "show ann");
        // The colour code may be 6, 4 or b, so the greeting's colour is not fixed.
        assertTrue(said.get(1).matches("\\[ann\\] \u00A7[64b]You Have Been Given The Distortion Wand.*"), said.get(1));
        assertTrue(said.get(2).endsWith("holds [1 BLAZE_ROD \u00A71Distortion]"), said.get(2));
    }
}
