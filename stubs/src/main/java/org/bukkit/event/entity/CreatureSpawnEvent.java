package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

/** Stand-in for the Bukkit server API. */
public class CreatureSpawnEvent extends Event {

    private final LivingEntity entity;

    /**
     * Takes no spawn reason, unlike Bukkit's.
     */
    public CreatureSpawnEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}
