/*
 * Group event reporting that the group with this id disappeared.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class GroupRemoved(groupId: UUID) : GroupEvent(groupId)
