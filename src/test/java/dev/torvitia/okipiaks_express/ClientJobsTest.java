/*
 * Checks what the client shows and allows around the Gravedigger's shovel and stun: tooltip lines
 * and colours, the stun overlay, input blocked by the freeze modifier, the charge crosshair, grey
 * outlines on nearby bodies, instinct highlighting and screen changes from another thread. Each
 * test ticks server and client together through GameTest.tick, then compares the strings that
 * client.render() records as drawn or outlined. Tests that change shared client state put it back
 * in a finally block, so later checks start clean.
 */
package dev.torvitia.okipiaks_express;

import static dev.torvitia.okipiaks_express.item.OkipiaksExpressItems.GRAVE_SHOVEL;
import static org.junit.jupiter.api.Assertions.*;

import dev.doctor4t.wathe.client.WatheClient;
import dev.doctor4t.wathe.entity.PlayerBodyEntity;
import dev.doctor4t.wathe.index.WatheEntities;
import dev.doctor4t.wathe.index.WatheItems;
import dev.torvitia.okipiaks_express.registry.RoleList;
import dev.torvitia.okipiaks_express.registry.handler.GravediggerHandler;

import java.util.List;
import java.util.Map;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class ClientJobsTest extends GameTest {
    /**
     * The spaces on both sides separate this position from the sprite id before it and the size
     * after it, as in "wathe:hud/knife_attack 195,155 10x7".
     */
    static final String CENTRE = " 195,155 ";

    List<String> tooltip() {
        // Each tooltip line becomes "hexcolour text". A line with no colour gives "0", which is
        // why the item name reads "0 Grave Shovel".
        return new class_1799(GRAVE_SHOVEL).tooltip().stream().map(t -> Integer.toHexString(t.color == null ? 0 : t.color) + " " + t.getString()).toList();
    }

    /** A Gravedigger 2 blocks behind the local player charges the shovel and hits them. */
    void stunLocalForReal() {
        class_3222 digger = join("Digger", RoleList.GRAVEDIGGER, 0, -2);
        digger.method_31548().method_5447(0, new class_1799(GRAVE_SHOVEL));
        digger.useItem();
        // Ten held ticks is a full charge; GravediggerTest shows that a nine-tick hold does not
        // stun.
        tick(10);
        digger.release();
    }

    @Test
    void tooltipHasGreyLinesAndRedCountdownWhileCooling() {
        String hold = "808080 Hold, then release facing a player to knock them out.";
        String hits = "808080 The first hit stuns for 30 seconds, the second for 15 and breaks the shovel.";
        assertEquals(List.of("0 Grave Shovel", hold, hits), tooltip());
        // A 200-tick cooldown with 100 ticks run leaves 100 ticks, and 100 / 20 ticks per second
        // gives the "5s" line. It appears in red between the name and the grey lines.
        local.method_7357().method_7906(GRAVE_SHOVEL, 200);
        tick(100);
        assertEquals(List.of("0 Grave Shovel", "c90000 Cooldown: 5s", hold, hits), tooltip());
    }

    @Test
    void stunOverlayShowsTimerShutsScreensAndHidesInCreative() {
        stunLocalForReal();
        try {
            // The release sets the stun to 600 ticks, so two ticks later 598 remain, and 598 / 20
            // shows as 29.9s.
            tick(2);
            // The black fill is drawn first and covers the whole view, so the text lines are drawn
            // on top of it.
            assertEquals(List.of("fill -500,-500 900,800 ff000000", "text Unconscious 200,112",
                    "text You were knocked out by a shovel. 200,175", "text Waking up in 29.9s 200,190"), client.render().drawn);
            // A screen opened during the stun is closed within one tick.
            client.method_1507(new class_437());
            tick(1);
            assertNull(client.field_1755);
            local.method_7336(class_1934.field_9220);
            assertEquals(List.of(), client.render().drawn);
        } finally {
            // Survival mode is restored and the stun is run out here even when an assertion fails,
            // so the final check can see the overlay gone.
            local.method_7336(class_1934.field_9215);
            tick(600); // the stun runs out
        }
        assertEquals(List.of(), client.render().drawn);
    }

    /**
     * Tries each input once and tells what came through: forward input, turned, selected slot, slot 8
     * still not picked, attacked, using the shovel, then block use, block attack and entity use.
     */
    List<Object> tryInputs(class_3222 other) {
        class_315 keys = client.field_1690;
        class_1661 inventory = local.method_31548();
        class_2338 pos = new class_2338(0, 0, 1);
        // The attack is tried before any key is pressed, and its boolean is returned as
        // "attacked".
        boolean attacked = client.method_1536();
        client.method_1583();
        keys.field_1894.press();
        keys.field_1852[2].press();
        // Turning the mouse sideways changes yaw unless input is frozen, which the "turned" value
        // reports.
        client.field_1729.move(100, 0);
        tick(1);
        keys.field_1894.release();
        // Hotbar key index 2 plus one scroll step give the slot 3 expected when input is free. A
        // frozen player stays on slot 0.
        client.field_1729.scroll(-1);
        inventory.method_7365(8);
        // The forward input is read after the key is released and still holds the value set during
        // the tick.
        return List.of(client.field_1724.field_3913.field_3905, local.method_36454() != 0, inventory.field_7545,
                inventory.method_5438(8).method_31574(WatheItems.CROWBAR), attacked, local.method_6115(),
                local.useBlock(pos), local.attackBlock(pos), local.useEntity(other));
    }

    @Test
    void freezeModifierLocksInputUntilRemoved() {
        class_3222 other = join("Other", null, 0, 2);
        local.method_31548().method_5447(0, new class_1799(GRAVE_SHOVEL));
        local.method_31548().method_5447(8, new class_1799(WatheItems.CROWBAR));
        class_1324 speed = local.method_5996(class_5134.field_23719);
        // The freeze modifier is added by hand, with no stun. This shows that the modifier alone
        // is enough to block all input.
        speed.method_26835(new class_1322(GravediggerHandler.FREEZE_RL, -1, class_1322.class_1323.field_6331));
        class_1269 fail = class_1269.field_5814, pass = class_1269.field_5811;
        // While frozen, forward input is 0, there is no turn and no slot change, the crowbar stays
        // in slot 8, there is no attack and no shovel use, and block and entity actions fail.
        assertEquals(List.of(0f, false, 0, true, false, false, fail, fail, fail), tryInputs(other));
        speed.method_6200(GravediggerHandler.FREEZE_RL);
        assertEquals(List.of(1f, true, 3, false, true, true, pass, pass, pass), tryInputs(other));
    }

    @Test
    void shovelCrosshairShowsChargeThenAttackIconForPlayerInReach() {
        local.method_31548().method_5447(0, new class_1799(GRAVE_SHOVEL));
        // Four blocks is beyond the shovel's reach, so no icon is drawn until the player is moved
        // to two blocks.
        class_3222 other = join("Other", null, 0, 4);
        assertEquals(List.of(), client.render().drawn);
        other.method_5859(0, 0, 2);
        assertEquals(List.of("wathe:hud/knife_attack" + CENTRE + "10x7"), client.render().drawn);
        // The icon is hidden in any other perspective and comes back in first person.
        client.field_1690.perspective = class_5498.field_26665;
        assertEquals(List.of(), client.render().drawn);
        client.field_1690.perspective = class_5498.field_26664;
        local.useItem();
        tick(4);
        // The progress bar's width grows with the charge: 4 after 4 ticks, and the full 10 after
        // 12, since a full charge takes 10 ticks.
        assertEquals(List.of("wathe:hud/knife_background" + CENTRE + "10x7", "wathe:hud/knife_progress" + CENTRE + "4x7"), client.render().drawn);
        tick(8);
        assertEquals("wathe:hud/knife_progress" + CENTRE + "10x7", client.render().drawn.get(1));
    }

    PlayerBodyEntity body(double z) {
        PlayerBodyEntity body = WatheEntities.PLAYER_BODY.method_5883(world);
        // The body is placed before it is spawned, so it enters the world at (0, 0, z).
        body.method_5859(0, 0, z);
        world.method_8649(body);
        return body;
    }

    @Test
    void bodiesWithinFiveBlocksGlowGreyForGravediggerOnly() {
        PlayerBodyEntity near = body(5);
        // A body at z 5 is outlined and one at z 5.1 is not, which marks the edge of the
        // five-block range.
        body(5.1);
        // Only the Gravedigger role gives outlines. Medical gives none.
        game().addRole(local, RoleList.MEDICAL);
        assertEquals(Map.of(), client.render().outlines);
        game().addRole(local, RoleList.GRAVEDIGGER);
        assertEquals(Map.of(near, class_124.field_1080.method_532()), client.render().outlines);
    }

    @Test
    void invisiblePlayerGetsNoInstinctHighlight() {
        class_3222 seen = join("Seen", null, 0, 2), hidden = join("Hidden", null, 0, 3);
        // The hidden player gets the effect, and the check compares it with a visible player two
        // blocks away.
        hidden.method_6092(new class_1293(class_1294.field_5905, 400, 0, false, false));
        WatheClient.instinctColor = 0xFF0000;
        try {
            assertEquals(0xFF0000, WatheClient.getInstinctHighlight(seen));
            // -1 means no highlight: the invisible player gets none, even though a colour is set.
            assertEquals(-1, WatheClient.getInstinctHighlight(hidden));
        } finally {
            // instinctColor is static, so it is reset even when an assertion fails, to keep other
            // tests unaffected.
            WatheClient.instinctColor = -1;
        }
    }

    @Test
    void screenSetFromAnotherThreadLandsOnNextClientTick() throws InterruptedException {
        class_437 screen = new class_437();
        Thread thread = new Thread(() -> client.method_1507(screen));
        thread.start();
        thread.join();
        // A screen set off the client thread is not applied at once. It lands on the next client
        // tick.
        assertNotSame(screen, client.field_1755);
        tick(1);
        assertSame(screen, client.field_1755);
        // The screen is cleared so that later tests start with none open.
        client.method_1507(null);
    }
}
