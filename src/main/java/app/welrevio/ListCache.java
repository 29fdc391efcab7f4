/*
 * Holds a string-keyed map of Note lists, passed to each loader as its import context.
 */
package app.welrevio;

import android.annotation.SuppressLint;

import app.model.Note;

import java.util.List;

@SuppressLint("UseSparseArrays")
public class ListCache {

	androidx.collection.ArrayMap<String, List<Note>> listCache = new androidx.collection.ArrayMap<>();
}
