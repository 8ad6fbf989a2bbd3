package ltd.deepblue.eip.http.callback

/**
 * Callback for liking an item by its Id; LikeImp sends it.
 */
interface LikeListener {
    fun like(Id: String)
}
