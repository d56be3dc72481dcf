// The names app.reflection.BaseDecoder.runMappingStatements gives the GameProfileMapping DAO and its
// two statements: the DAO holder of app.core2 and its query lambdas (ProfileQuery kind 0 sets every
// profile of a package and device inactive, OverlayQuery's 3-argument form sets one active).
package mappings

typealias MappingDaoImpl = app.core2.DatabaseHolder

typealias MappingStatement = app.core2.ProfileQuery

typealias IndexedMappingStatement = app.core2.OverlayQuery
