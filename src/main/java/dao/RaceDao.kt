package dao

interface RaceDao
