package app.geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AngleUtilTest {

    @Test
    public void anglesFoldIntoTheirRanges() {
        assertEquals(-Math.PI / 2, AngleUtil.wrapAngle(3 * Math.PI / 2), 1e-12);
        assertEquals(-Math.PI / 4, AngleUtil.wrapHalfTurn(3 * Math.PI / 4), 1e-12);
        assertEquals(Math.PI / 2, AngleUtil.atan2Safe(1, 0), 0);
        assertEquals((float) (-Math.PI / 4), AngleUtil.wrapHalfTurnFloat((float) (3 * Math.PI / 4)), 1e-6f);
    }
}
