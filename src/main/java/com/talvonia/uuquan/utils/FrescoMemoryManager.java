package com.talvonia.uuquan.utils;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds Fresco's memory caches so they can be trimmed when the system runs low on memory.
 */
public class FrescoMemoryManager implements MemoryTrimmableRegistry {

    private static final FrescoMemoryManager INSTANCE = new FrescoMemoryManager();

    private final List<MemoryTrimmable> trimmables = new ArrayList<>();

    private FrescoMemoryManager() {
    }

    public static FrescoMemoryManager getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void registerMemoryTrimmable(MemoryTrimmable trimmable) {
        trimmables.add(trimmable);
    }

    @Override
    public synchronized void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
        trimmables.remove(trimmable);
    }

    /**
     * Asks every registered cache to trim for the given pressure.
     */
    public synchronized void trim(MemoryTrimType trimType) {
        for (MemoryTrimmable trimmable : trimmables) {
            trimmable.trim(trimType);
        }
    }
}
