/*
 * Checks what the plug-in saves to storage.yml on stop: removals still pending, and results the
 * remover has not yet read.
 */
package io.github.fenmevo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StorageTest extends ServerTest {

    @BeforeAll
    static void setUp() throws Exception {
        start();
    }

    /**
     * RestartTest also uses this, to write ids into storage.yml by player name.
     */
    static String id(String name) {
        return new Player(name, null).getUniqueId().toString();
    }

    @Test
    void pendingRemovalsAndMailAreSavedOnStop() {
        // nobody is never queued; eve, who never had a wand, rejoins while bo is away, so bo's
        // result for eve becomes mail, and only cat and dee stay pending.
        run("join ann op", "join bo op", "join cat", "join dee", "join eve", "tick 40", "quit cat", "quit dee", "quit eve",
                "ann /distort wand destroy cat", "ann /distort wand destroy nobody", "bo /distort wand destroy dee",
                "bo /distort wand destroy eve", "quit bo", "join eve", "tick 40");
        server.stop();

        YamlConfiguration storage = YamlConfiguration.loadConfiguration(new File(folder, "plugins/Distortion/storage.yml"));
        assertEquals(Arrays.asList(id("cat")), storage.getStringList("RemovalList." + id("ann") + ".Removal"));
        assertEquals(Arrays.asList(id("dee")), storage.getStringList("RemovalList." + id("bo") + ".Removal"));
        assertEquals(Arrays.asList("\u00A73This Player Does Not Have A Distortion Wand"), storage.getStringList("Messages." + id("bo") + ".Text"));
    }
}
