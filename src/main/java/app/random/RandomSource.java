/*
 * Abstract supplier whose subclasses hand out a java.util.Random through random().
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends RandomHolder {
    public abstract Random random();

    public RandomSource() {
        super(0);
    }
}
