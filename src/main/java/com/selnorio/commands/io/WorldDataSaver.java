/*
 * Keeps two nested maps of HomePos entries in the world's saved data by turning each map into a
 * string with Serialization and storing it under a fixed key. A static world-load handler fetches
 * or creates the shared instance from the world's storage, and other code reaches the maps through
 * the public static instance field.
 */
package com.selnorio.commands.io;

import com.selnorio.commands.util.HomePos;
import com.selnorio.commands.util.Serialization;

import java.io.IOException;
import java.util.HashMap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class WorldDataSaver extends WorldSavedData {
	private static final String HomeName = "acmeteleportationcommands_Homes";
	private static final String BackName = "acmeteleportationcommands_Back";

	/**
	 * Three levels deep: a String key, then an Integer key, then a String key mapping to a
	 * HomePos.
	 */
	public HashMap<String, HashMap<Integer, HashMap<String, HomePos>>> homes = new HashMap<String, HashMap<Integer, HashMap<String, HomePos>>>();

	public HashMap<String, HashMap<Integer, HomePos>> backList = new HashMap<String, HashMap<Integer, HomePos>>();

	public static WorldDataSaver instance = null;

	public WorldDataSaver() {
		super("acmeteleportationcommands");
	}

	public WorldDataSaver(String name) {
		super(name);
	}

	// Restores homes and back positions; both must be present to load anything.
	public void func_76184_a(NBTTagCompound nbt) {
		String hex = nbt.func_74779_i(HomeName);

		String back = nbt.func_74779_i(BackName);

		// If either string is empty, both maps keep their current contents.
		if ((hex.length() == 0) || (back.length() == 0)) {
			return;
		}

		try {
			this.homes = ((HashMap) Serialization.deSerialize(hex));

			// If this call throws, homes has already been replaced while backList keeps its old
			// value.
			this.backList = ((HashMap) Serialization.deSerialize(back));
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	// Stores homes and back positions as serialized strings.
	public NBTTagCompound func_189551_b(NBTTagCompound compound) {
		try {
			compound.func_74778_a(HomeName, Serialization.serialize(this.homes));

			compound.func_74778_a(BackName, Serialization.serialize(this.backList));
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		return compound;
	}

	@SubscribeEvent
	public static void load(WorldEvent.Load worldLoad) {
		// Runs only until instance is set, so later load events leave the first instance in place.
		if (instance == null) {
			WorldDataSaver data = (WorldDataSaver) worldLoad.getWorld().func_175693_T().func_75742_a(WorldDataSaver.class, "acmeteleportationcommands");

			if (data == null) {
				data = new WorldDataSaver();
				worldLoad.getWorld().func_175693_T().func_75745_a("acmeteleportationcommands", data);
			}

			instance = data;
		}
	}
}
