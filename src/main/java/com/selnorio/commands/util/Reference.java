/*
 * Holds shared constants: identifiers, display name, version strings and an expiry value.
 */
package com.selnorio.commands.util;

public class Reference {
	public static final String MOD_ID = "acmeteleportationcommands";
	public static final String NAME = "Teleportation Commands";
	public static final String VERSION = "0.7";
	public static final String ACCEPTED_VERSION = "{1.12.2}";
	public static final long expiredTime = 180000L;
}
