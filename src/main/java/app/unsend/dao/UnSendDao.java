package app.unsend.dao;

/**
 * Marker type. Callers cast it to UnSendDaoImpl to reach its database and adapters.
 */
public interface UnSendDao {
}
