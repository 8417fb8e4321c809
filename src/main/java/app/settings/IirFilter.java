/*
 * Cascade of second-order IIR sections whose coefficients and delay state come from one of two
 * fixed presets. Each call to filter takes one sample through every stage in order and keeps the
 * delay state for the next call.
 */
package app.settings;

public class IirFilter {

    /**
     * Each instance keeps its own coefficients and state, set by its last preset call.
     */
    public double[][] coefficients;
    public double[][] state;
    /**
     * Must match the row count of coefficients and state, and each preset sets all three together.
     * Both arrays start null, so a preset call must come before filter.
     */
    public int stageCount = 2;

    public void useThreeStagePreset() {
        stageCount = 3;

        // Each row is read by filter as {b0, b1, b2, a1, a2}, with a0 taken as 1.
        coefficients = new double[][]{
                {0.95616638497, -1.31960414122, 0.36343775625, -1.31861375911, 0.32059452332},
                {0.9431713858, -1.8863427716, 0.9431713858, -1.8855860742, 0.887099469},
                {0.69736775447, -0.4255276992, -0.27184005527, -1.31859445445, 0.32058831623}
        };

        // Two delay values per stage, zeroed, so calling a preset also clears the filter's
        // history.
        state = new double[3][2];
    }

    public void useTwoStagePreset() {
        stageCount = 2;

        coefficients = new double[][]{
                {0.520887642770056, -0.359730172216377, -0.161157470280377, -0.351671323860089, 0.030918180006377},
                {1.0, -1.000000110024688, 0.0, -1.994138601281743, 0.994147190280475}
        };

        state = new double[2][2];
    }

    // Runs the sample through cascaded biquad stages (transposed direct form II)
    public double filter(double rawValue) {
        double v;
        double result = rawValue;
        // With zero state, the first output is the input times each stage's b0. For example, with
        // the two-stage preset an input of 1 gives 0.520887642770056 × 1.0 = 0.520887642770056.
        for (int i = 0; i < stageCount; i++) {
            v = result * coefficients[i][0] + state[i][0];
            state[i][0] = result * coefficients[i][1] + state[i][1] - coefficients[i][3] * v;
            state[i][1] = result * coefficients[i][2] - coefficients[i][4] * v;
            result = v;
        }
        return result;
    }
}
