/*
 * Pairs two MomentItem values; the only constructor sets both, overwriting their default
 * MomentItem() initializers.
 */
package ltd.deepblue.eip.http.model.config

class DoubleMomentItem {

    var momentItem1: MomentItem = MomentItem()
    var momentItem2: MomentItem = MomentItem()

    constructor(momentItem1: MomentItem, momentItem2: MomentItem) {
        this.momentItem1 = momentItem1
        this.momentItem2 = momentItem2
    }
}
