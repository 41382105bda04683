package app.sync2;

import app.event.InitialData;
import app.pos.MenuRepository;
import app.pos.RestaurantSyncController;

import io.ralvenor.net.WSSyncClient;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.data.model.RestaurantEmployeeDao;

public final class ClientDataSupplier implements Function0 {
  public final int kind;
  public final Object value;
  public final Object payload;

  public ClientDataSupplier(int kind, Object value, Object payload) {
    this.kind = kind;
    this.value = value;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    // Kind 0 expects a WSSyncClient value and an InitialData payload. Any other kind expects a
    // RestaurantSyncController and a MenuRepository. Mismatched types throw ClassCastException at
    // invoke.
    switch (this.kind) {
      case 0:
        WSSyncClient client = (WSSyncClient) this.value;
        return "Data To Send (" + client.id + "): " + ((InitialData) this.payload).recordCount();
      default:
        RestaurantSyncController syncController = (RestaurantSyncController) this.value;
        RestaurantEmployeeDao employeeDao = syncController.components.database.restaurantEmployeeDao();
        long repoId = ((MenuRepository) this.payload).id;
        return employeeDao.getRoleLiveData(syncController.restaurantId, repoId);
    }
  }
}
