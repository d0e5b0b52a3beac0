// Stand-in for Google Fit's DataPoint (play-services-fitness, not served): one step count.
package com.google.android.gms.fitness.data;

/**
 * Holds only a step count, without the start and end times that a library DataPoint carries.
 */
public final class DataPoint {
    private final DataType type;
    private final int steps;

    public DataPoint(DataType type, int steps) {
        this.type = type;
        this.steps = steps;
    }

    public Value getValue(Field field) {
        if (field != Field.FIELD_STEPS || type != DataType.TYPE_STEP_COUNT_DELTA) {
            throw new IllegalArgumentException(field.getName() + " is not a field of " + type.getName());
        }
        return new Value(steps);
    }
}
