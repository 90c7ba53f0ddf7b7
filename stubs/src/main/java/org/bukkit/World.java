// Stand-in for Bukkit.
package org.bukkit;

/**
 * A plain class here; Bukkit's World is an interface.
 */
public class World {

	public long time;
	public boolean storm, thundering;

	public void setTime(long time) {
		this.time = time;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public String toString() {
		return "time " + time + ", storm " + storm + ", thundering " + thundering;
	}
}
