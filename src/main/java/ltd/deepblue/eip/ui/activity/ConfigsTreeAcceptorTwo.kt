/*
 * Singleton (GetUIActionConfigsTreeResponse) -> Unit function whose invoke calls
 * acceptConfigsTree, a method with an empty body.
 */
package ltd.deepblue.eip.ui.activity

import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse

object ConfigsTreeAcceptorTwo : Function1<GetUIActionConfigsTreeResponse, Unit> {
    override fun invoke(p1: GetUIActionConfigsTreeResponse) { acceptConfigsTree(p1) }
    private fun acceptConfigsTree(res: GetUIActionConfigsTreeResponse) {

    }
}
