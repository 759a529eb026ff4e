/*
 * Tests per-tick server handlers for roles and modifiers: Athlete speed, the Gravedigger's shovel
 * hand-out, the Mute's notes, Paranoid whispers, and the fake-task reward that pays killer roles.
 * Helpers count items in the 36 main inventory slots, add players with a modifier, time whispers
 * in ticks and complete a task that is always fulfilled.
 */
package dev.torvitia.okipiaks_express;

import static dev.doctor4t.wathe.cca.GameWorldComponent.GameStatus.*;
import static dev.torvitia.okipiaks_express.item.OkipiaksExpressItems.GRAVE_SHOVEL;
import static org.junit.jupiter.api.Assertions.*;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.*;
import dev.doctor4t.wathe.cca.GameWorldComponent.GameStatus;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.index.WatheItems;
import dev.torvitia.okipiaks_express.registry.*;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.*;
import org.agmas.harpymodloader.component.WorldModifierComponent;
import org.agmas.harpymodloader.modifiers.Modifier;
import org.junit.jupiter.api.Test;

class ServerJobsTest extends GameTest {
    static final Role KILLER = new Role(OkipiaksExpress.id("killer"), 0xFF0000, false, true, Role.MoodType.FAKE, -1, true);

    void status(GameStatus s) { game().setGameStatus(s); }

    class_1293 speed(class_3222 p) { return p.method_6112(class_1294.field_5904); }

    int count(class_3222 p, class_1792 item) {
        int n = 0;
        // This sums stack counts over slots 0 to 35, so several stacks of one item add up.
        for (int i = 0; i < 36; i++) if (p.method_31548().method_5438(i).method_31574(item)) n += p.method_31548().method_5438(i).count;
        return n;
    }

    class_3222 with(Modifier m, String name) {
        class_3222 p = join(name, null, 0, 0);
        WorldModifierComponent.KEY.get(world).addModifier(p, m);
        return p;
    }

    int untilWhisper(class_3222 p) {
        int n = p.actionBar.size(), t = 0;
        // The limit of 1300 ticks is above the longest whisper wait of 1200, so a missing whisper
        // ends the loop instead of hanging it.
        while (p.actionBar.size() == n && t < 1300) { tick(1); t++; }
        return t;
    }

    int balance(class_3222 p) { return PlayerShopComponent.KEY.get(p).balance; }

    void completeTask(class_3222 p) {
        PlayerMoodComponent.KEY.get(p).tasks.add(new PlayerMoodComponent.TrainTask() {
            public PlayerMoodComponent.Task getType() { return PlayerMoodComponent.Task.EAT; }
            public boolean isFulfilled(class_1657 player) { return true; }
        });
        // The handler checks the added task on the next tick, so one tick is enough before
        // balances are read.
        tick(1);
    }

    @Test
    void athleteHasSpeedDuringTheGameUnlessDead() {
        class_3222 a = join("Athlete", RoleList.ATHLETE, 0, 0);
        status(ACTIVE);
        tick(1);
        assertNotNull(speed(a));
        GameFunctions.killPlayer(a, true, null, OkipiaksExpress.id("shot"));
        // While the player is dead, the speed effect ends within 21 ticks. Returning to survival
        // gives it back on the next tick.
        tick(21);
        assertNull(speed(a));
        a.method_7336(class_1934.field_9215);
        tick(1);
        assertNotNull(speed(a));
        status(INACTIVE);
        tick(21);
        // Once the game is inactive, the effect also ends within 21 ticks.
        assertNull(speed(a));
    }

    @Test
    void gravediggerGetsAShovel() {
        class_3222 d = join("Digger", RoleList.GRAVEDIGGER, 0, 0);
        status(ACTIVE);
        tick(3);
        assertEquals(1, count(d, GRAVE_SHOVEL));
    }

    @Test
    void shovelAlsoWhenJoiningLateButNoneAgainUntilTheGameEnds() {
        status(ACTIVE);
        tick(5);
        class_3222 d = join("Digger", RoleList.GRAVEDIGGER, 0, 0);
        tick(1);
        // A Gravedigger who joins after the game has started still gets a shovel on the next tick.
        assertEquals(1, count(d, GRAVE_SHOVEL));
        d.method_31548().method_5447(0, class_1799.field_8037);
        tick(5);
        // A shovel thrown away is not replaced while the game is still running.
        assertEquals(0, count(d, GRAVE_SHOVEL));
        status(INACTIVE);
        tick(1);
        status(ACTIVE);
        tick(1);
        // An inactive tick followed by a new active game hands out the shovel again.
        assertEquals(1, count(d, GRAVE_SHOVEL));
    }

    @Test
    void muteGetsEightNotesOncePerGame() {
        class_3222 m = with(ModifierList.MUTE, "Mute");
        status(ACTIVE);
        tick(3);
        assertEquals(8, count(m, WatheItems.NOTE));
        status(INACTIVE);
        tick(1);
        status(ACTIVE);
        tick(1);
        // Eight notes are given at each game start, so a second game brings the total to 16.
        assertEquals(16, count(m, WatheItems.NOTE));
    }

    @Test
    void paranoidPlayerHearsAWhisper() {
        class_3222 p = with(ModifierList.PARANOID, "P");
        status(ACTIVE);
        int t = untilWhisper(p);
        // The first active tick draws a wait w and stores w - 1. The whisper comes when the count
        // reaches 0, on tick w, so t lies in ParanoidHandler's range of 400 to 1200.
        assertTrue(t >= 400 && t <= 1200, "after " + t);
        assertEquals("text.okipiaks_express.paranoid_whisper", p.actionBar.get(0).key);
        assertEquals(0x915F5F, p.actionBar.get(0).color);
    }

    @Test
    void whisperWaitsDrawnAnewForgottenOutsideGameNoneForCreative() {
        class_3222 p = with(ModifierList.PARANOID, "P"), q = with(ModifierList.PARANOID, "Q");
        q.method_7336(class_1934.field_9220);
        status(ACTIVE);
        for (int i = 0; i < 4; i++) {
            // 399 active ticks leave at least one tick of even the shortest 400-tick wait. The
            // STOPPING tick then clears all waits, so four rounds bring no whisper.
            tick(399);
            status(STOPPING);
            tick(1);
            status(ACTIVE);
        }
        assertTrue(p.actionBar.isEmpty());
        untilWhisper(p);
        // Timing starts right after the first whisper, which shows that the next wait is drawn
        // again from 400 to 1200.
        int t = untilWhisper(p);
        assertTrue(t >= 400 && t <= 1200, "after " + t);
        // A creative player is skipped, so they never get a whisper.
        assertTrue(q.actionBar.isEmpty());
    }

    @Test
    void killerTaskPaysEveryKiller() {
        class_3222 k = join("K", KILLER, 0, 0), k2 = join("K2", KILLER, 5, 0);
        status(ACTIVE);
        completeTask(k);
        // A task completed by one killer pays 5 to every killer, including the other one, and 0 to
        // the local player.
        assertEquals(List.of(5, 5, 0), Stream.of(k, k2, local).map(this::balance).toList());
        assertEquals("text.okipiaks_express.fake_task_reward", k2.actionBar.get(0).key);
    }

    @Test
    void innocentTaskPaysNobody() {
        class_3222 k = join("K", KILLER, 0, 0);
        status(ACTIVE);
        completeTask(local);
        assertEquals(0, balance(k));
        // A task completed by an innocent pays killers nothing and tells them nothing.
        assertTrue(k.actionBar.isEmpty());
    }
}
