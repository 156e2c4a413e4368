package me.Galaxy_6.modGalaxy.modGalaxy;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point; it only logs, and all client behaviour is wired up in PotionWarningClient.
 */
public class ModGalaxy implements ModInitializer {
	public static final String MOD_ID = "mod-galaxy";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(ModGalaxy.class);

	@Override
	public void onInitialize() {
		LOGGER.info("Potion-Warning loaded");
	}
}
