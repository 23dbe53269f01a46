package ks.adapter;

/** Maps a Kuaishou ad's interaction type to the mediation's: app download 4, landing page 3, else unknown -1. */
public final class InteractionTypeMapper {
    private InteractionTypeMapper() {
    }

    public static int convert(int ksInteractionType) {
        switch (ksInteractionType) {
            case 1:
                return 4;
            case 2:
                return 3;
            default:
                return -1;
        }
    }
}
