package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighter
import com.jetbrains.rd.platform.util.userData


var RangeHighlighter.textAttributesKeys: Array<TextAttributesKey>? by userData()


fun <TOld, TNew> calculateDiff(old: THighlighterIterator<TOld>, iterator: THighlighterIterator<TNew>): Pair<List<TOld>, List<TNew>> {
    val added = ArrayList<TOld>()
    val removed = ArrayList<TNew>()

    while (!(old.atEnd() && iterator.atEnd())) {
        while (!old.atEnd() && (iterator.atEnd() || old.start < iterator.start)) {
            added.add(old.current)
            old.advance()
        }

        while (!iterator.atEnd() && (old.atEnd() || iterator.start < old.start)) {
            removed.add(iterator.current)
            iterator.advance()
        }

        if (old.atEnd() || iterator.atEnd()) continue

        // here both iterators are not at end, do diff as usual
        if (old.start != iterator.start || old.end != iterator.end || !old.textAttributesKeys.contentEquals(iterator.textAttributesKeys)
        ) {
            // highlighters differ, so doing addition and removal.
            added.add(old.current)
            removed.add(iterator.current)
        }
        // equal RangeHighlighter-s are only skipped
        iterator.advance()
        old.advance()
    }

    assert(old.atEnd() && iterator.atEnd()) // sanity check
    return Pair(added, removed)
}

fun <T> THighlighterIterator<T>.toList(): List<T> {
    val list = ArrayList<T>()
    try {
        while (!atEnd()) {
            list.add(current)
            advance()
        }
    } finally {
        dispose()
    }
    return list
}
