/*
 * Carries five integer strategy settings beside the inherited result code, each read and written
 * through a plain getter and setter.
 */
package ltd.deepblue.eip.http.response.apiprotection;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetStrategySettingResponse extends ApiResponseBase {
    /**
     * All five ints are 0 when the response leaves them unset, so 0 cannot be told apart from a
     * missing value here. No range checks are applied.
     */
    public int ChoiceStrategy;
    public int CreateStrategy;
    public int EncryptionStrategy;
    public int PredecessorStrategy;
    /**
     * Stored like the other settings. Nothing in this class compares it or picks a strategy from
     * it.
     */
    public int Version;

    public int getChoiceStrategy() {
        return ChoiceStrategy;
    }

    public void setChoiceStrategy(int choiceStrategy) {
        ChoiceStrategy = choiceStrategy;
    }

    public int getCreateStrategy() {
        return CreateStrategy;
    }

    public void setCreateStrategy(int createStrategy) {
        CreateStrategy = createStrategy;
    }

    public int getEncryptionStrategy() {
        return EncryptionStrategy;
    }

    public void setEncryptionStrategy(int encryptionStrategy) {
        EncryptionStrategy = encryptionStrategy;
    }

    public int getPredecessorStrategy() {
        return PredecessorStrategy;
    }

    public void setPredecessorStrategy(int predecessorStrategy) {
        PredecessorStrategy = predecessorStrategy;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }
}
