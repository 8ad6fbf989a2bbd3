package app.deviceregister;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IdStoreTest {

    @Test
    public void onlyNonEmptyIdsReplaceTheStoredOne() {
        IdStore.setInstallId("iid-1");
        IdStore.setInstallId("");
        IdStore.setInstallId(null);
        assertEquals("iid-1", IdStore.getInstallId());
        IdStore.setInstallId("iid-2");
        assertEquals("iid-2", IdStore.getInstallId());
    }
}
