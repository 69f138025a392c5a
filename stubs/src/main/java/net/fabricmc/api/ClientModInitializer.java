// Stand-in for Fabric Loader, part of the host (not served here): only what QoL Toolkit and the launcher call.
package net.fabricmc.api;

/** A mod's client entrypoint, named in its fabric.mod.json. */
public interface ClientModInitializer {
    void onInitializeClient();
}
