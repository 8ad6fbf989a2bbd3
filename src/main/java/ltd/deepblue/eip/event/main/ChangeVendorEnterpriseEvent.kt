/*
 * Event carrying a VenderEnterprise, which may be null.
 */
package ltd.deepblue.eip.event.main

import ltd.deepblue.eip.http.model.VenderEnterprise

class ChangeVendorEnterpriseEvent(
    var VenderEnterprise: VenderEnterprise?
)
