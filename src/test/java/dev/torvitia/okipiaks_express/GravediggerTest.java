/*
 * Tests the server side of the Gravedigger's shovel: charge length, reach, stun lengths, cooldown
 * and breaking, creative exceptions, the freeze during a stun, shovel drops on death and voice
 * silencing. Before each test the digger stands at (10, 0, 0) with the shovel in slot 0 and the
 * target two blocks ahead at (10, 0, 2). swing holds use for the given number of ticks and then
 * releases. stun, speed and cooling read the handler's remaining stun ticks, movement speed and
 * the shovel cooldown.
 */
package dev.torvitia.okipiaks_express;

import static dev.torvitia.okipiaks_express.item.OkipiaksExpressItems.GRAVE_SHOVEL;
import static dev.torvitia.okipiaks_express.registry.handler.GravediggerHandler.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.doctor4t.wathe.cca.GameWorldComponent.GameStatus;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.torvitia.okipiaks_express.registry.*;
import java.util.List;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.agmas.harpymodloader.component.WorldModifierComponent;
import org.junit.jupiter.api.*;

class GravediggerTest extends GameTest {
    class_3222 digger, target;
    /**
     * The test keeps this same stack object, so it can see the stack emptied when the second hit
     * breaks the shovel.
     */
    class_1799 shovel = new class_1799(GRAVE_SHOVEL);

    @BeforeEach
    void arm() {
        digger = join("Digger", RoleList.GRAVEDIGGER, 10, 0);
        target = join("Target", null, 10, 2);
        digger.method_31548().method_5447(0, shovel);
    }

    void swing(int ticks) {
        digger.useItem();
        tick(ticks);
        digger.release();
    }

    int stun(class_3222 p) { return getTicksLeft(p.method_5667()); }

    double speed(class_3222 p) { return p.method_5996(class_5134.field_23719).method_6194(); }

    boolean cooling() { return digger.method_7357().method_7904(GRAVE_SHOVEL); }

    @Test
    void heldShovelReleasedAtPlayerStunsThem() {
        swing(10);
        // A first hit stuns for 600 ticks, which is 30 seconds.
        assertEquals(600, stun(target));
    }

    @Test
    void shortHoldMissCooldownSecondHitAndStunnedTarget() {
        // A plain attack with the shovel fails. Only a charged release stuns.
        assertEquals(class_1269.field_5814, digger.attack(target));
        swing(9);
        target.method_5859(10, 0, 4);
        swing(10);
        // Neither the nine-tick swing nor the out-of-reach swing at four blocks stunned anyone or
        // started the cooldown.
        assertFalse(isPlayerStunned(target.method_5667()) || cooling());
        target.method_5859(10, 0, 2);
        swing(10);
        target.method_5859(20, 0, 0);
        class_3222 other = join("Other", null, 10, 2);
        // This swing comes during the cooldown from the first hit, so the player now in reach is
        // not stunned.
        swing(10);
        assertFalse(isPlayerStunned(other.method_5667()));
        // Counting from the first hit, the 10-tick swing and 189 more ticks make 199, so the
        // cooldown is still running. One more tick ends the 200-tick cooldown.
        tick(189);
        assertTrue(cooling());
        tick(1);
        swing(10);
        // The second hit stuns for 300 ticks and empties the kept shovel stack.
        assertEquals(300, stun(other));
        assertTrue(shovel.method_7960());
        digger.method_31548().method_5447(0, new class_1799(GRAVE_SHOVEL));
        tick(200);
        swing(10);
        // The stun was 300, minus the 200 ticks waited and the 10 ticks of charge, leaving 90.
        // Hitting an already stunned player leaves that count unchanged, tells only the digger,
        // and starts no cooldown.
        assertEquals(90, stun(other));
        assertEquals("text.okis_train.already_stunned", digger.actionBar.get(0).key);
        assertTrue(other.actionBar.isEmpty());
        assertFalse(cooling());
    }

    @Test
    void creativeAttackerSpendsNothing() {
        digger.method_7336(class_1934.field_9220);
        swing(10);
        target.method_5859(20, 0, 0);
        class_3222 other = join("Other", null, 10, 2);
        swing(10);
        // A creative digger's second hit still lasts 600 ticks and leaves no cooldown, so creative
        // hits are not counted.
        assertEquals(600, stun(other));
        assertFalse(cooling());
    }

    @Test
    void stunFreezesUntilItRunsOut() {
        target.method_5859(20, 0, 0);
        local.method_5859(10, 0, 2);
        swing(10);
        // Velocity is set after the stun. The next tick zeroes the horizontal parts but keeps the
        // downward -1.
        local.method_18800(1, -1, 1);
        tick(1);
        assertEquals(0, speed(local));
        assertTrue(local.method_5996(class_5134.field_23719).method_6196(FREEZE_RL));
        assertEquals(class_4050.field_18079, local.method_18376());
        class_243 v = local.method_18798();
        assertEquals(List.of(0.0, -1.0, 0.0), List.of(v.field_1352, v.field_1351, v.field_1350));
        assertTrue(client.render().drawn.stream().anyMatch(s -> s.contains("Waking up in 30")));
        // Together with the tick before, 600 ticks have passed since the hit and the player is
        // still stunned. One more tick ends the stun.
        tick(599);
        assertEquals(40, world.particles.size());
        assertTrue(isPlayerStunned(local.method_5667()));
        tick(1);
        assertFalse(isPlayerStunned(local.method_5667()));
        // When the freeze modifier is removed, speed returns to 0.1, the default player movement
        // speed.
        assertEquals(0.1, speed(local));
        assertEquals(class_4050.field_18076, local.method_18376());
    }

    @Test
    void stunEndsOnLeavingAndInCreative() {
        // In creative mode the shovel neither breaks nor cools down, so the same digger can stun
        // twice in a row.
        digger.method_7336(class_1934.field_9220);
        swing(10);
        server.leave(target);
        class_3222 other = join("Other", null, 10, 2);
        swing(10);
        tick(1);
        // The stun entry of the player who left is gone after one tick.
        assertFalse(isPlayerStunned(target.method_5667()));
        assertEquals(0, speed(other));
        // Switching a stunned player to creative ends the stun on the next tick and restores their
        // speed.
        other.method_7336(class_1934.field_9220);
        tick(1);
        assertFalse(isPlayerStunned(other.method_5667()));
        assertEquals(0.1, speed(other));
    }

    @Test
    void shovelsDropOnDeathUnlessSaved() {
        // The game is active so that killPlayer runs the medic's save.
        game().setGameStatus(GameStatus.ACTIVE);
        // The medic's hit tags the digger, so the first kill is stopped and the shovel in slot 0
        // is the same stack afterwards.
        join("Medic", RoleList.MEDICAL, 10, -2).attack(digger);
        digger.method_31548().method_5447(5, new class_1799(GRAVE_SHOVEL));
        GameFunctions.killPlayer(digger, true, target, OkipiaksExpress.id("hit"));
        assertSame(shovel, digger.method_31548().method_5438(0));
        GameFunctions.killPlayer(digger, true, target, OkipiaksExpress.id("hit"));
        // The tag saves only once. The second kill drops both shovels, the one in slot 0 and the
        // one in slot 5, as item entities.
        assertEquals(2, world.entities.stream().filter(e -> e instanceof class_1542 i && i.method_6983().method_31574(GRAVE_SHOVEL)).count());
        assertTrue(digger.method_31548().method_5438(0).method_7960() && digger.method_31548().method_5438(5).method_7960());
        assertEquals(List.of(class_3417.field_15197), world.sounds);
    }

    @Test
    void stunnedPlayerNeitherSpeaksNorHears() {
        swing(10);
        // The stunned target is heard by nobody. The digger is heard by the local player but not
        // by the stunned target.
        assertEquals(List.of(), Main.voice.speak(target));
        assertEquals(List.of(local), Main.voice.speak(digger));
    }

    @Test
    void mutePlayerHearsButCannotSpeakAlsoInGroups() {
        swing(10);
        class_3222 mute = join("Mute", null, 12, 0);
        WorldModifierComponent.KEY.get(world).addModifier(mute, ModifierList.MUTE);
        List.of(digger, target, mute).forEach(p -> Main.voice.groups.put(p.method_5667(), "g"));
        assertEquals(List.of(), Main.voice.speak(mute));
        // The mute player is heard by nobody, even in a group, but still hears the digger. The
        // stunned target does not hear the digger, even in the same group.
        assertEquals(List.of(local, mute), Main.voice.speak(digger));
    }
}
