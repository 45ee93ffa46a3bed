/*
 * Blends six sub-scores of right toward those of left, writes the results into right and returns
 * it; left is only read. Each sub-score becomes left * (1 - w) + right * w only when the two
 * values are close enough, with w taken from weights[0] to weights[5] in order. With the same
 * faceSide the full weights apply. With different sides, timestamps must be within 600 and a tenth
 * of each weight is used. A spotScore gap under 0.3 shrinks the weight further.
 */
package com.dorvano.skintest.skincore;

/**
 * 计算结果合成
 */
public class ResultDeal {

    /** 检测结果合成 */
    public SkinScore mergeScores(SkinScore left, SkinScore right, float[] weights) {
        SkinScore r = new SkinScore();

        // With no left score right comes back unchanged; right must not be null, and weights needs
        // at least six entries.
        if (left == null) {
            return right;
        }

        // Same side: each sub-score has its own closeness test, and only brightness also depends
        // on the timestamps.
        if (left.faceSide == right.faceSide) {
            if (Math.abs(left.timestamp - right.timestamp) < 300) {
                float w = weights[0];
                // w is right's share of the result; spot scores within 0.3 halve it. Example: w
                // 0.4 halved to 0.2, left 6, right 8 gives 6 * 0.8 + 8 * 0.2 = 6.4.
                if (Math.abs(left.spotScore - right.spotScore) < 0.3) {
                    w = (float) (w * 0.5);
                }
                right.brightnessScore = left.brightnessScore * (1 - w) + right.brightnessScore * w;
            }

            // Colour difference allows a wider gap of 2.0, and with close spot scores its weight
            // drops to a fifth instead of half.
            if (Math.abs(left.colorDifferenceScore - right.colorDifferenceScore) < 2.0f) {
                float w = weights[1];
                if (Math.abs(left.spotScore - right.spotScore) < 0.3) {
                    w = (float) (w * 0.2);
                }
                right.colorDifferenceScore =
                        left.colorDifferenceScore * (1 - w) + right.colorDifferenceScore * w;
            }

            // Each sub-score has its own gap limit: 0.5 here, and 1.0 for highlight, shadow and
            // texture.
            if (Math.abs(left.lowLightScore - right.lowLightScore) < 0.5f) {
                float w = weights[2];
                if (Math.abs(left.spotScore - right.spotScore) < 0.3) {
                    w = (float) (w * 0.5);
                }
                right.lowLightScore = left.lowLightScore * (1 - w) + right.lowLightScore * w;
            }

            if (Math.abs(left.highlightScore - right.highlightScore) < 1.0f) {
                float w = weights[3];
                if (Math.abs(left.spotScore - right.spotScore) < 0.3) {
                    w = (float) (w * 0.5);
                }
                right.highlightScore = left.highlightScore * (1 - w) + right.highlightScore * w;
            }

            if (Math.abs(left.shadowScore - right.shadowScore) < 1.0f) {
                float w = weights[4];
                if (Math.abs(left.spotScore - right.spotScore) < 0.3) {
                    w = (float) (w * 0.5);
                }
                right.shadowScore = left.shadowScore * (1 - w) + right.shadowScore * w;
            }


            if (Math.abs(left.textureScore - right.textureScore) < 1.0f) {
                float w = weights[5];
                if (Math.abs(left.spotScore - right.spotScore) < 0.3) {
                    w = (float) (w * 0.5);
                }
                right.textureScore = left.textureScore * (1 - w) + right.textureScore * w;
            }

        } else {
            // Different side: nothing is blended unless timestamps are within 600, and brightness
            // here also needs a gap under 1.0.
            if (Math.abs(left.timestamp - right.timestamp) < 600) {
                if (Math.abs(left.brightnessScore - right.brightnessScore) < 1.0f) {
                    // A tenth of the weight keeps the result close to left; weights[0] of 0.4
                    // gives 0.04, and 0.02 with close spot scores.
                    float w = (float) (weights[0] * 0.1);
                    if (Math.abs(left.spotScore - right.spotScore) < 0.3) {
                        w = (float) (w * 0.5);
                    }
                    right.brightnessScore = left.brightnessScore * (1 - w) + right.brightnessScore * w;
                }

                if (Math.abs(left.colorDifferenceScore - right.colorDifferenceScore) < 2.0f) {
                    float w = (float) (weights[1] * 0.1);
                    if (Math.abs(left.spotScore - right.spotScore) < 0.3) {
                        // Unlike the same-side case, colour difference is halved here, not cut to
                        // a fifth.
                        w = (float) (w * 0.5);
                    }
                    right.colorDifferenceScore =
                            left.colorDifferenceScore * (1 - w) + right.colorDifferenceScore * w;
                }

                if (Math.abs(left.lowLightScore - right.lowLightScore) < 0.5f) {
                    float w = (float) (weights[2] * 0.1);
                    if (Math.abs(left.spotScore - right.spotScore) < 0.3) {
                        w = (float) (w * 0.5);
                    }
                    right.lowLightScore = left.lowLightScore * (1 - w) + right.lowLightScore * w;
                }

                if (Math.abs(left.highlightScore - right.highlightScore) < 1.0f) {
                    float w = (float) (weights[3] * 0.1);
                    if (Math.abs(left.spotScore - right.spotScore) < 0.3) {
                        w = (float) (w * 0.5);
                    }
                    right.highlightScore = left.highlightScore * (1 - w) + right.highlightScore * w;
                }

                if (Math.abs(left.shadowScore - right.shadowScore) < 1.0f) {
                    float w = (float) (weights[4] * 0.1);
                    if (Math.abs(left.spotScore - right.spotScore) < 0.3) {
                        w = (float) (w * 0.5);
                    }
                    right.shadowScore = left.shadowScore * (1 - w) + right.shadowScore * w;
                }

                if (Math.abs(left.textureScore - right.textureScore) < 1.0f) {
                    float w = (float) (weights[5] * 0.1);
                    if (Math.abs(left.spotScore - right.spotScore) < 0.3) {
                        w = (float) (w * 0.5);
                    }
                    right.textureScore = left.textureScore * (1 - w) + right.textureScore * w;
                }
            }
        }

        // faceSide, timestamp and spotScore of right are never changed.
        return right;
    }
}
