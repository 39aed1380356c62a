/*
 * Replacement for LitePal (org.litepal), which no registry serves: the members the app calls,
 * written from those callers over Android's SQLite.
 */
package org.litepal.crud;

/**
 * Base class of the entities whose rows LitePal maps.
 */
public class LitePalSupport {
}
