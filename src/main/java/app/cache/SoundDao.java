/*
 * Interface with no methods; SoundDaoImpl holds every query.
 */
package app.cache;

public interface SoundDao {
}
