/*
 * Drives the mod outside the game. main reads the client entrypoint from fabric.mod.json, runs its
 * initializer, sets up a local player and a tab list from the arguments, and renders players one
 * at a time. Before each render, every end-tick listener fires. The mixin's injector then runs on
 * the new render state by reflection, and the name tag, with any score text, is printed.
 */
package com.dorbetro.playerping;

import java.util.UUID;

import com.dorbetro.playerping.mixin.EntityRendererMixin;
import com.mojang.authlib.GameProfile;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Plays the host, Fabric Loader and the game.
public class PlayerPingExample {
    static final Minecraft MC = Minecraft.getInstance();

    public static void main(String[] args) throws Exception {
        // Takes the class name between the exact text "client": [" and the next quote. Other
        // spacing in the JSON leaves no second piece, so [1] throws.
        String entrypoint = new String(PlayerPingExample.class.getResourceAsStream("/fabric.mod.json").readAllBytes())
                .split("\"client\": \\[\"")[1].split("\"")[0];
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        MC.player = new LocalPlayer(new GameProfile(UUID.randomUUID(), "Me"));
        MC.connection = new ClientPacketListener();
        for (String arg : args) {
            String[] split = arg.split("=");
            var profile = new GameProfile(UUID.randomUUID(), split[0]);
            // For name=ms, the entry shares its profile, and so its UUID, with the player rendered
            // below. A bare name gets a fresh UUID and no entry of its own.
            if (split.length > 1) MC.connection.add(new PlayerInfo(profile, Integer.parseInt(split[1])));
            // Exactly "toggle" only queues a click on the registered key for the next tick and
            // renders nothing.
            if (arg.equals("toggle")) KeyMappingHelper.KEYS.get("key.playerping.toggle").press();
            else render(new AbstractClientPlayer(profile));
        }
        render(MC.player);
    }

    // Ticks, then renders with the mixin's injector, as woven in.
    static void render(AbstractClientPlayer player) throws Exception {
        // Key presses queued by earlier arguments are handled here, before this player's state is
        // built.
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(MC));
        var state = new EntityRenderer().createRenderState(player, 0);
        // Relies on the mixin declaring just the one method, applyPing.
        var inject = EntityRendererMixin.class.getDeclaredMethods()[0];
        inject.setAccessible(true);
        // Not cancellable, and preloaded with state, so cir.getReturnValue() inside the injector
        // gives this very object.
        inject.invoke(new EntityRendererMixin(), player, 0f, new CallbackInfoReturnable<>("createRenderState", false, state));
        // Example: with score "Ping : 1ms" styled GREEN, this prints "A / Ping : 1ms (GREEN)";
        // with no score text, only the name prints.
        System.out.println(state.nameTag + (state.scoreText == null ? "" : " / " + state.scoreText));
    }
}
