package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class TypeUtilsTest {
    public List<String> field;

    @Test
    public void rawClassOfParameterizedTypeAndSimpleTypes() throws Exception {
        assertEquals(List.class, TypeUtils.getRawClass(getClass().getField("field").getGenericType()));
        assertTrue(TypeUtils.isSimpleType(int.class));
        assertTrue(TypeUtils.isSimpleType(String.class));
        assertFalse(TypeUtils.isSimpleType(Object.class));
    }
}
