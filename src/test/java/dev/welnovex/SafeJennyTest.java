package dev.welnovex;

import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.item.ItemStack;

class SafeJennyTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts with its own server
     * and both players logged in.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerPlayer steve = server.login("Steve");
    private final ServerPlayer alex = server.login("Alex");

    private String type(String... lines) throws Exception {
        ServerPlayer player = steve;
        // Each line runs for the current player, and Main.run returns the player for the next
        // line; the reply read back is the final player's last chat message.
        for (String line : lines) player = Main.run(server, player, line);
        return player.chat.get(player.chat.size() - 1);
    }

    private Allay jenny(ServerPlayer owner) {
        // Scans every level for the entity tagged with this owner's UUID; gives null when that
        // owner has no Jenny.
        return (Allay) server.levels.values().stream().flatMap(level -> level.getAllEntities().stream())
                .filter(entity -> entity.entityTags().contains("safe_jenny_owner_" + owner.getUUID())).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static boolean isJoke(String line) throws ReflectiveOperationException {
        Field jokes = JeniCompanions.class.getDeclaredField("JOKES");
        jokes.setAccessible(true);
        // substring(7) drops the seven-character prefix "Jenny: " before the lookup.
        return ((List<String>) jokes.get(null)).contains(line.substring(7));
    }

    @Test
    void loadRegistersWhistleTabAndCommandsThatAnswerHelp() throws Exception {
        Object whistle = BuiltInRegistries.ITEM.get("safe_jenny:jenny_whistle");
        assertEquals(1, ((JennyWhistleItem) whistle).maxStackSize);
        assertEquals(List.of(whistle), BuiltInRegistries.CREATIVE_MODE_TAB.get("safe_jenny:creative_tab").displayItems);
        assertEquals("İpucu: Jenny'ye boş elle sağ tıkla; kurabiye, ekmek veya turta ikram et.",
                type("/jenny", "/jenny help", "/jeni help"));
        // Each of the three help commands printed seven lines. Comparing the overlapping windows
        // 0–14 and 7–21 proves all three printed the same lines.
        assertEquals(steve.chat.subList(0, 14), steve.chat.subList(7, 21));
    }

    @Test
    void summonSpawnsOneTaggedJennyBesideThePlayer() throws Exception {
        assertEquals("Jenny: Selam! Şakalar, yardım ve kurabiye hazır.", type("/jenny summon"));
        Allay jenny = jenny(steve);
        assertEquals("Jenny", jenny.customName.getString());
        assertTrue(jenny.entityTags().contains("safe_jenny_companion") && jenny.persistenceRequired && jenny.invulnerable);
        // Compare the home test, where the player at 100 64 0 puts Jenny at 101.5 65.0 1.5: one
        // block over on x, y and z, plus the 0.5 that centres x and z.
        assertEquals("minecraft:overworld 1.5 65.0 1.5", jenny.toString());
        assertTrue(type("/jenny summon").startsWith("Jenny: Zaten buradayım!"));
        // The three entities are Steve, Alex and one Jenny, so the second summon added no Allay.
        assertEquals(3, server.overworld().getAllEntities().size());
    }

    @Test
    void statusTellsModeAndDistanceOrLevel() throws Exception {
        assertEquals("Jenny henüz çağrılmadı. /jenny summon", type("/jenny status"));
        assertEquals("Jenny: Durum: takip ediyor, 2 blok uzakta. Enerji: %100 şamata.", type("/jenny summon", "/jenny status"));
        // Stay keeps Jenny in the overworld, so the status names another dimension instead of a
        // distance.
        assertEquals("Jenny: Durum: bekliyor, başka bir boyutta. Enerji: %100 şamata.",
                type("/jenny stay", "dim minecraft:the_nether", "/jenny status"));
    }

    @Test
    void jokeNeedsJenny() throws Exception {
        assertEquals("Önce /jenny summon ile Jenny'yi çağır.", type("/jenny joke"));
        assertTrue(isJoke(type("/jenny summon", "/jenny joke")));
    }

    @Test
    void danceStopsAfter160Ticks() throws Exception {
        // Dancing still holds after 159 ticks and ends on the 160th.
        type("/jenny summon", "/jenny dance", "tick 159");
        assertTrue(jenny(steve).dancing);
        type("tick 1");
        assertFalse(jenny(steve).dancing);
    }

    @Test
    void giftWaitsRoundedUpThenDropsIntoAFullInventory() throws Exception {
        String gift = type("/jenny summon", "/jenny gift");
        assertEquals("Jenny: Bunu sandığın dibinde unutmuştum: " + steve.inventory.get(0) + ".", gift);
        // One tick into the cooldown, 3599 ticks remain, which is 179.95 seconds and rounds up to
        // 180; tick 3599 then ends the 3600-tick wait.
        assertEquals("Jenny: Hediye çantam doluyor. 180 saniye sonra tekrar dene.", type("tick 1", "/jenny gift"));
        // Fills the inventory until addItem refuses, so the next gift has to drop into the level.
        while (steve.addItem(ItemStack.EMPTY)) {}
        assertTrue(type("tick 3599", "/jenny gift").startsWith("Jenny: Bunu"));
        assertEquals(1, steve.level().droppedItems.size());
    }

    @Test
    void homeBringsJennyIntoThePlayersLevel() throws Exception {
        type("/jenny summon", "dim minecraft:the_nether", "tp 100 64 0", "/jenny home");
        assertEquals("minecraft:the_nether 101.5 65.0 1.5", jenny(steve).toString());
    }

    @Test
    void followNavigatesOrTeleportsAndStayHolds() throws Exception {
        type("/jenny summon", "tp 10 64 0", "tick 19");
        Allay jenny = jenny(steve);
        // Follow checks run every 20 ticks: there is no path at tick 19 and a path to Steve at
        // tick 20.
        assertNull(jenny.getNavigation().target);
        type("tick 1");
        assertSame(steve, jenny.getNavigation().target);
        type("tp 60 64 0", "tick 20");
        // Far from Steve, Jenny is teleported beside him instead of navigating, again one block
        // over and centred.
        assertEquals("minecraft:overworld 61.5 65.0 1.5", jenny.toString());
        type("dim minecraft:the_nether", "/jenny stay", "tick 20");
        // Stay stops navigation and leaves Jenny where she was, even with Steve in the nether.
        assertNull(jenny.getNavigation().target);
        assertEquals("minecraft:overworld 61.5 65.0 1.5", jenny.toString());
        type("/jenny follow", "tick 20");
        // Follow pulls her into Steve's dimension at the same offset from him.
        assertEquals("minecraft:the_nether 61.5 65.0 1.5", jenny.toString());
    }

    @Test
    void dismissRemovesOnlyTheOwnersJenny() throws Exception {
        assertEquals("Uğurlanacak bir Jenny bulunamadı.", type("/jenny dismiss"));
        type("join Alex", "/jenny summon");
        // Steve's dismiss takes his Jenny but leaves the one Alex summoned.
        assertEquals("Jenny: Görüşürüz! /jenny summon dersen geri gelirim.", type("/jenny summon", "/jenny dismiss"));
        assertNull(jenny(steve));
        assertNotNull(jenny(alex));
    }

    @Test
    void rightClickJokesEatsTreatsRefusesAndPasses() throws Exception {
        type("/jenny summon", "click");
        // Index 1 is used because index 0 is the summon greeting; an empty hand earns a joke.
        assertTrue(isJoke(steve.chat.get(1)));
        Allay jenny = jenny(steve);
        type("hold cookie 2", "click");
        steve.creative = true;
        type("click");
        // Two clicks with two cookies leave one: the survival click ate one and the creative click
        // took none.
        assertEquals(1, steve.mainHand.getCount());
        // The treat gives Luck for 600 ticks and sets Jenny dancing.
        assertTrue(steve.effects.contains(new MobEffectInstance(LUCK, 600, 0)));
        assertTrue(jenny.dancing);
        assertTrue(type("hold torch", "click").startsWith("Jenny: Bunu tutamam"));
        // A click from another player is refused with a message, a click with the off hand passes,
        // and a click on an untagged Allay passes.
        assertEquals(FAIL, server.interact(alex, MAIN_HAND, jenny));
        assertEquals(List.of("Bu Jenny başka bir oyuncunun yoldaşı."), alex.chat);
        assertEquals(PASS, server.interact(steve, OFF_HAND, jenny));
        assertEquals(PASS, server.interact(steve, MAIN_HAND,
                EntityTypes.ALLAY.spawn(server.overworld(), steve.blockPosition(), EntitySpawnReason.COMMAND)));
    }

    @Test
    void rescueHealsOncePer1200TicksAndPutsOutFireWhenJennyIsNear() throws Exception {
        type("/jenny summon", "health 7", "tick 20");
        // At 7 health nothing happens; at 6 the rescue gives Regeneration II and Resistance, each
        // for 100 ticks.
        assertTrue(steve.effects.isEmpty());
        type("health 6", "tick 20");
        assertEquals(List.of(new MobEffectInstance(REGENERATION, 100, 1), new MobEffectInstance(RESISTANCE, 100, 0)), steve.effects);
        // The fire stays lit while Jenny waits 40 blocks off and while Steve is in the nether;
        // back beside her in the overworld, it goes out.
        type("fire", "tick 1180", "/jenny stay", "tp 40 64 0", "tick 20", "dim minecraft:the_nether", "tp 0 64 0", "tick 20");
        assertTrue(steve.isOnFire());
        type("dim minecraft:overworld", "tick 20");
        assertFalse(steve.isOnFire());
        // Putting out the fire also adds Fire Resistance for 160 ticks.
        assertEquals(new MobEffectInstance(FIRE_RESISTANCE, 160, 0), steve.effects.get(4));
    }

    @Test
    void periodicJokeComesOncePer6000TicksToEachPlayer() throws Exception {
        // After 6000 ticks, each chat holds the summon reply and exactly one joke.
        type("/jenny summon", "join Alex", "/jenny summon", "tick 6000");
        for (ServerPlayer player : List.of(steve, alex)) {
            assertEquals(2, player.chat.size());
            assertTrue(isJoke(player.chat.get(1)));
        }
    }

    @Test
    void whistleSummonsThenBringsJennyNear() throws Exception {
        // The first use summons Jenny; the second, after a 100-block move, brings her one block
        // over and centred.
        type("hold safe_jenny:jenny_whistle", "use", "tp 100 64 0", "use");
        assertEquals("minecraft:overworld 101.5 65.0 1.5", jenny(steve).toString());
        // Index 1 is the second use's reply; index 0 was the summon greeting.
        assertEquals("Jenny: Geldim! Hız rekorum ışınlanma kurallarına takıldı.", steve.chat.get(1));
    }
}
