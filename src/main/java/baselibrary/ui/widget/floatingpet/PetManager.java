/*
 * Holds one process-wide reference to the pet service interface. The singleton is created lazily
 * through a holder class, and it keeps whatever interface a caller sets, without synchronization.
 */
package baselibrary.ui.widget.floatingpet;

import baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface;

public class PetManager {

    /**
     * Null until setPetService is called.
     */
    IPetAidlInterface petService;

    PetManager() {
    }

    public static PetManager getInstance() {
        return PetManagerHold.INSTANCE;
    }

    private static class PetManagerHold {
        private static PetManager INSTANCE = new PetManager();
    }

    public IPetAidlInterface getPetService() {
        return petService;
    }

    public void setPetService(IPetAidlInterface petService) {
        this.petService = petService;
    }
}
