package ltd.deepblue.eip.ui.adapter.entity.home

import ltd.deepblue.eip.http.model.tasks.UserTaskModel

/**
 * The user's open tasks on the home list.
 */
class HomeTaskGroupEntity(var data: List<UserTaskModel>) : TypedMultiItem() {
    init {
        itemType = 25
    }
}
