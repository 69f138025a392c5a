// Stand-in for Fabric Loader, part of the host (not served here): only what QoL Toolkit and the launcher call.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** <game dir>/config; the game dir is the system property fabric.gameDir, else the working directory. */
    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.gameDir", ".")).resolve("config");
    }
}
