package io.github.fenmevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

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

        assertEquals("[console] This Command Can Only Be Executed By A Player", run("console /distort").get(0));
    }
}
