/*
 * Weight parsed from scale text, together with the number of decimals it was shown with. getUnit
 * returns that decimal count.
 */
package device.link;

class WeightValue {
    private double weight;
    private int decimals;

    WeightValue(double weight, int decimals) {
        this.weight = weight;
        this.decimals = decimals;
    }

    /**
     * Returns the decimal count stored by the builder.
     */
    int getUnit() {
        return decimals;
    }

    void setWeight(double weight) {
        this.weight = weight;
    }

    void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    double getWeight() {
        return weight;
    }

    static class WeightValueBuilder {
        private WeightValue value;

        WeightValueBuilder() {
            // A count of -1 decimals stays in place when parsing fails, since
            // FrameParser.parseWeightValue returns the builder unchanged in that case.
            this.value = new WeightValue(0L, -1);
        }

        WeightValueBuilder weight(double weight) {
            this.value.setWeight(weight);
            return this;
        }

        WeightValueBuilder decimals(int decimals) {
            this.value.setDecimals(decimals);
            return this;
        }

        /**
         * Returns the same instance every time, so later builder calls also change values that
         * were already built.
         */
        public WeightValue build() {
            return this.value;
        }
    }
}
