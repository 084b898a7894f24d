/*
 * Group event reporting that the group with this id appeared.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class GroupAdded(groupId: UUID) : GroupEvent(groupId)
