/*
 * Immutable payload carrying a comment's text and its parent's id.
 */
package com.talvonia.uuquan.event

class CommentEvent(val comment: String, val parent_id: String) {
}
